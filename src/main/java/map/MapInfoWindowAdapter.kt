/*
 * Connects one MapInfoWindow to the Google Maps info-window hooks. It supplies the whole window
 * view from createInfoWindow, and on a window click it passes the window's current item to its
 * clickListener, if one is set.
 */
package map

import android.view.View
import com.telmerio.vls.app.map.model.MapItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MapInfoWindowAdapter constructor(private val infoWindow: MapInfoWindow<MapItem>) :
    GoogleMap.InfoWindowAdapter,
    GoogleMap.OnInfoWindowClickListener {

    override fun getInfoContents(marker: Marker): View? = null

    override fun getInfoWindow(marker: Marker): View? = infoWindow.createInfoWindow(marker)

    override fun onInfoWindowClick(marker: Marker) {
        infoWindow.clickListener?.invoke(infoWindow.getItem())
    }
}
