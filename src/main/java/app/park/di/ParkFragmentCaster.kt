/*
 * Casts a Fragment to ParkFragment, throwing ClassCastException for any other type.
 */
package app.park.di

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.park.ParkFragment

object ParkFragmentCaster {
    fun asParkFragment(fragment: Fragment): ParkFragment {
        return fragment as ParkFragment
    }
}
