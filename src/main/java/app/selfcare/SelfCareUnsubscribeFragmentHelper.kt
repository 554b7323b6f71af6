/*
 * Casts a Fragment to SelfCareUnsubscribeFragment; any other fragment type throws
 * ClassCastException.
 */
package app.selfcare

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.unsubscribe.SelfCareUnsubscribeFragment

object SelfCareUnsubscribeFragmentHelper {
    fun asSelfCareUnsubscribeFragment(fragment: Fragment): SelfCareUnsubscribeFragment {
        return fragment as SelfCareUnsubscribeFragment
    }
}
