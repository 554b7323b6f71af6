/*
 * Callback contract that receives an itinerary map item when it is clicked.
 */
package map

import com.telmerio.vls.app.map.model.MapItem

interface ItineraryClickListener {
    fun onItineraryClicked(item: MapItem.ItineraryItem)
}
