/*
 * Narrows a generic Fragment to SelfCareDepositFragment with a hard cast.
 */
package app.selfcare.deposit

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.stolenbike.deposit.SelfCareDepositFragment

object DepositFragmentCaster {
    fun asDepositFragment(fragment: Fragment): SelfCareDepositFragment {
        // Throws ClassCastException when given any other fragment type.
        return fragment as SelfCareDepositFragment
    }
}
