/*
 * Casts any Fragment to PaymentStepFragment without a check, throwing ClassCastException when it
 * is some other type.
 */
package app.subscribe.payment

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.payment.PaymentStepFragment

object PaymentStepFragmentCaster {
    fun asPaymentStep(fragment: Fragment) : PaymentStepFragment {
        return fragment as PaymentStepFragment
    }
}
