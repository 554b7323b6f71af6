/*
 * Callers drive the map through this interface: adding and filtering grouped items, moving the
 * camera, toggling the user's location, setting listeners, and saving or restoring state.
 */
package map

import android.os.Bundle
import com.google.android.gms.maps.model.CameraPosition
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.vls.app.map.model.MapGroup
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.app.map.wrapper.ClusterRenderer
import map.filter.MapItemFilter

/**
 * Abstraction over the map widget so callers do not depend on the concrete map implementation.
 */
interface MapView {

    val clusterMode: ClusterRenderer.Mode

    val cameraPosition: CameraPosition?

    val myLocation: MapItem.MyLocation?

    fun setLocationEnabled(enabled: Boolean)

    fun restoreOrRecenterCamera()
    fun reloadMap()

    fun disableMyLocation()

    fun addMapItems(vararg items: MapItem)
    fun showItems(items: List<MapItem>)
    fun showMapItems(vararg items: MapItem)

    fun setGroupFilter(group: MapGroup, filter: MapItemFilter<MapItem>)

    fun enableMyLocation(animate: Boolean)

    fun clearSelection()

    /**
     * Callback, when given, runs once the camera reaches the item.
     */
    fun moveCamera(item: MapItem, callback: (() -> Unit)? = null)
    /**
     * Unlike moveCamera, the callback has no default, so callers pass one or null explicitly.
     */
    fun animateCamera(mapItem: MapItem, callback: (() -> Unit)?)

    /**
     * The bundle may be null, so onCreate's saved state can be passed even on first creation, when
     * Android gives null; saveState needs a non-null bundle.
     */
    fun restoreState(bundle: Bundle?)
    fun saveState(outState: Bundle)
    /**
     * Returns a MapItem, so an itinerary can go through the same item calls as other map content.
     */
    fun createItineraryItem(itinerary: Itinerary, isSelected: Boolean): MapItem
    fun setInfoWindowAdapter(infoWindow: MapInfoWindow<MapItem>)
    /**
     * Setter counterpart to the read-only clusterMode property.
     */
    fun setClusterMode(mode: ClusterRenderer.Mode)
    /**
     * Passing null removes the current listener.
     */
    fun setClusterItemListener(listener: com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener<MapItem>?)
    /**
     * Nullable, like the cluster item listener.
     */
    fun setItineraryListener(listener: ItineraryClickListener?)
    fun setItineraryType(type: Itinerary.Type)
    /**
     * Returns null when no item in the group satisfies the predicate.
     */
    fun <T : MapItem?> findItem(group: MapGroup, predicate: (T) -> Boolean): T?
    fun updateGroupItems(group: MapGroup, items: List<MapItem>)
}
