/*
 * Casts a Fragment to SelfCareAmountDisagreeFragment and throws ClassCastException when it is
 * another type.
 */
package app.selfcare2

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.amountDisagree.SelfCareAmountDisagreeFragment

object SelfCareFragmentCaster {
    fun asSelfCareAmountDisagreeFragment(fragment: Fragment): SelfCareAmountDisagreeFragment {
        return (fragment as SelfCareAmountDisagreeFragment)
    }
}
