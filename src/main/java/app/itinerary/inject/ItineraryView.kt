package app.itinerary.inject

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.vls.app.map.model.MapItem

/**
 * Screen contract driven by the presenter: progress, empty state, errors, itinerary list and route
 * drawing.
 */
interface ItineraryView : PresenterOwner<ItineraryPresenterView> {
    fun showInstructions(instructions: List<Instruction>)
    fun showProgress()
    fun hideProgress()
    fun showEmptyState()
    fun hideEmptyState()
    fun showErrorDialog(error: Throwable)
    fun showItineraries(itineraries: List<Itinerary>)
    fun showRoute(departure: MapItem, arrival: MapItem)
    fun clearRoute()
    fun showRouteError(error: Throwable)
}
