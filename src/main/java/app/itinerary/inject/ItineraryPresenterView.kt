/*
 * Lists the calls the itinerary screen makes on its presenter; ItineraryModule binds it to
 * ItineraryPresenter.
 */
package app.itinerary.inject

import app.mvp.ScreenPresenter
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.vls.app.map.model.MapItem

interface ItineraryPresenterView : ScreenPresenter {
    fun showMyLocation(location: MapItem.MyLocation?)
    fun showSelectedItem(item: MapItem)
    fun showItinerary(itinerary: Itinerary)
    fun showMapItem(items: MapItem)
    fun swapDepartureAndArrival()
}
