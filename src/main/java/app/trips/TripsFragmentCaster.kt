package app.trips

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.trips.TripsFragment

/**
 * Casts the hosting fragment to the trips screen fragment.
 */
object TripsFragmentCaster {
    /**
     * Throws ClassCastException when the fragment is not the trips fragment.
     */
    fun cast(fragment: Fragment): TripsFragment {
        return fragment as TripsFragment
    }
}
