/*
 * Supplies the marker info window for one map item, inflating a new itinerary bubble layout on
 * every call.
 */
package map2

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import com.cpiz.android.bubbleview.BubbleTextView
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.luxembourg.R
import map.MapInfoWindow
import com.google.android.gms.maps.model.Marker

class ItineraryInfoWindow(
    private val context: Context,
    private val item: MapItem
) : MapInfoWindow<MapItem>() {

    override fun getItem(): MapItem {
        return item
    }

    override fun createInfoWindow(marker: Marker): View {
        val layout = View.inflate(context, R.layout.itinerary_infowindow, null)
        // Raises the bubble by the toolbar elevation dimension; ViewCompat applies it only on
        // platform versions that support elevation.
        ViewCompat.setElevation(
            layout.findViewById<BubbleTextView>(R.id.itineraryBubble),
            context.resources.getDimension(R.dimen.toolbar_elevation)
        )
        return layout
    }
}
