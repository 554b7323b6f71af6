/*
 * Casts a plain Fragment to the detail fragment; any other fragment type throws
 * ClassCastException.
 */
package app.selfcare.amountdisagree

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailFragment

object DetailFragmentCaster {

    fun toDetailFragment(fragment: Fragment): SelfCareAmountDisagreeDetailFragment =
        fragment as SelfCareAmountDisagreeDetailFragment

}
