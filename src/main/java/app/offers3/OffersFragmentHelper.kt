/*
 * Casts a Fragment to OffersFragment; any other fragment type throws ClassCastException.
 */
package app.offers3

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.offers.OffersFragment

object OffersFragmentHelper {

    fun asOffersFragment(fragment: Fragment): OffersFragment {

        return fragment as OffersFragment
    }
}
