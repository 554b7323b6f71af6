/*
 * Casts a Fragment to SelfCareAmountDisagreeModifyFragment; any other fragment type throws
 * ClassCastException at the call.
 */
package selfcare

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.amountDisagree.modify.SelfCareAmountDisagreeModifyFragment

object SelfCareFragmentMapper {

    fun asAmountDisagreeFragment(fragment: Fragment): SelfCareAmountDisagreeModifyFragment {
        return fragment as SelfCareAmountDisagreeModifyFragment
    }
}
