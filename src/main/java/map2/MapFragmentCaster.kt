/*
 * Casts a fragment to MapFragment, throwing ClassCastException when it is of another type.
 */
package map2

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.map.MapFragment

object MapFragmentCaster {
    
    fun asMapFragment(fragment: Fragment): MapFragment {
        return fragment as MapFragment
    }
}
