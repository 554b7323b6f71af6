/*
 * Downcasts a Fragment to PaymentsFragment without a check; any other fragment type throws
 * ClassCastException.
 */
package app.ui.payments

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.payments.PaymentsFragment

object PaymentsFragmentCaster {
    fun asPaymentsFragment(fragment: Fragment): PaymentsFragment {
        return fragment as PaymentsFragment
    }
}
