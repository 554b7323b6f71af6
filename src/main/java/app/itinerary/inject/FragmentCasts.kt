/*
 * Narrows a Fragment to ItineraryFragment with an unchecked cast that throws ClassCastException
 * otherwise.
 */
package app.itinerary.inject

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.itinerary.ItineraryFragment

object FragmentCasts {
    fun toItineraryFragment(fragment: Fragment): ItineraryFragment = fragment as ItineraryFragment
}
