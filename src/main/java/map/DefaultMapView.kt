/*
 * Implements MapView with no map attached. The commands return without doing anything, and the
 * properties and queries return fixed values: BIKES cluster mode, and null for the camera
 * position, location and found item. The two listener setters only store what they receive. An
 * itinerary request still yields a real ItineraryItem, built from the itinerary with an empty list
 * and false.
 */
package map

import android.os.Bundle
import com.google.android.gms.maps.model.CameraPosition
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.vls.app.map.model.MapGroup
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.app.map.wrapper.ClusterRenderer
import map.filter.MapItemFilter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class DefaultMapView : MapView {
    private var markerFilter = GoogleMap.OnMarkerClickListener { acceptMarker(it) }

    /**
     * Fixed value; setClusterMode does not change it.
     */
    override val clusterMode: ClusterRenderer.Mode = ClusterRenderer.Mode.BIKES
    override val cameraPosition: CameraPosition? = null
    override val myLocation: MapItem.MyLocation? = null

    override fun setLocationEnabled(enabled: Boolean) {}

    override fun restoreOrRecenterCamera() {}
    override fun reloadMap() {}

    override fun disableMyLocation() {}

    override fun addMapItems(vararg items: MapItem) {}
    override fun showItems(items: List<MapItem>) {}
    override fun showMapItems(vararg items: MapItem) {}

    override fun setGroupFilter(group: MapGroup, filter: MapItemFilter<MapItem>) {}

    override fun enableMyLocation(animate: Boolean) {}

    override fun clearSelection() {}

    override fun moveCamera(item: MapItem, callback: (() -> Unit)?) {}
    override fun animateCamera(mapItem: MapItem, callback: (() -> Unit)?) {}

    override fun restoreState(bundle: Bundle?) {}
    override fun saveState(outState: Bundle) {}

    /**
     * Accepts every marker, so the click listener built from it always reports the click as
     * consumed to GoogleMap.
     */
    private fun acceptMarker(marker: Marker): Boolean = true

    /**
     * isSelected is ignored: the item always gets an empty list and false, whatever the caller
     * passes.
     */
    override fun createItineraryItem(itinerary: Itinerary, isSelected: Boolean): MapItem.ItineraryItem =
        MapItem.ItineraryItem(itinerary, emptyList(), false)

    override fun setInfoWindowAdapter(infoWindow: MapInfoWindow<MapItem>) {}

    override fun setClusterMode(mode: ClusterRenderer.Mode) {}

    private var clusterItemListener: com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener<MapItem>? = null
    override fun setClusterItemListener(listener: com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener<MapItem>?) {
        clusterItemListener = listener
    }

    private var itineraryListener: ItineraryClickListener? = null
    override fun setItineraryListener(listener: ItineraryClickListener?) {
        itineraryListener = listener
    }

    override fun setItineraryType(type: Itinerary.Type) {}

    /**
     * Returns null for every group and predicate, so callers must handle a missing item; the
     * predicate is never called.
     */
    override fun <T : MapItem?> findItem(group: MapGroup, predicate: (T) -> Boolean): T? = null

    override fun updateGroupItems(group: MapGroup, items: List<MapItem>) {}
}
