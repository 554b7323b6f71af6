/*
 * Declares what the presenter can ask of the itinerary screen; ItineraryModule binds
 * ItineraryFragment to it. Through PresenterOwner it is tied to an ItineraryPresenterView.
 */
package app.itinerary.inject

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.vls.app.map.model.MapItem

/**
 * Screen contract driven by the presenter: progress, alerts, errors, itinerary list, instructions
 * and route drawing.
 */
interface ItineraryView : PresenterOwner<ItineraryPresenterView> {
    fun showInstructions(instructions: List<Instruction>)
    fun showProgress()
    fun showInstructionsLoading()
    fun hideProgress()
    fun showMaxDistanceAlert()
    fun showErrorDialog(error: Throwable)
    fun showItineraries(itineraries: List<Itinerary>)
    /**
     * Takes both endpoints as MapItem, matching the arrival and departure points ItineraryModule
     * provides.
     */
    fun showRoute(departure: MapItem, arrival: MapItem)
    fun showItineraryNotFound()
    fun showRouteError(error: Throwable)
}
