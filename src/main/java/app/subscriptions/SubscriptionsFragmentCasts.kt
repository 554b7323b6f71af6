/*
 * Narrows a Fragment to SubscriptionsFragment; any other fragment type throws ClassCastException.
 */
package app.subscriptions

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscriptions.SubscriptionsFragment

object SubscriptionsFragmentCasts {

    fun asSubscriptionsFragment(fragment: Fragment): SubscriptionsFragment {
        return fragment as SubscriptionsFragment
    }
}
