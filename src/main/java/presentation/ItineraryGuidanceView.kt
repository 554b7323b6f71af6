/*
 * Callbacks from ItineraryGuidancePresenter. showItinerary takes the first route, onItineraryFound
 * a reroute from the given position, and onNavigationUpdated each position's state. The last two
 * methods end guidance.
 */
package presentation

import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.NavigationInfo
import model.Location

/**
 * The turn-by-turn guidance screen, as its presenter drives it.
 */
interface ItineraryGuidanceView {
    fun showItinerary(itinerary: Itinerary)
    fun onNavigationUpdated(navigationInfo: NavigationInfo, userLocation: Location)
    fun onItineraryFound(foundItinerary: Itinerary, userPosition: Location)
    fun onItineraryError(error: Throwable)
    fun onNoItineraryFound()
    fun showMaxDistanceAlert()
    fun stopLocationService()
    fun navigateToMap()
}
