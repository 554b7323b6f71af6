/*
 * Casts a Fragment to GroupsOffersFragment and throws ClassCastException when it is another type.
 */
package groups.offers

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.offers.groups.GroupsOffersFragment

object GroupsFragmentCaster {
    fun asGroupsOffersFragment(fragment: Fragment) = fragment as GroupsOffersFragment
}
