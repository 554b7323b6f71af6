/*
 * Throws ClassCastException for any fragment that is not a CABFragment.
 */
package app.cab

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.cab.CABFragment

object CabFragmentCaster {
    fun asCabFragment(fragment: Fragment): CABFragment {
        return fragment as CABFragment
    }
}
