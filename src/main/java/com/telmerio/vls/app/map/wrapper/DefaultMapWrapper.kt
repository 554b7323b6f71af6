/*
 * Wraps a Google map behind the MapView interface so that the rest of the app works with grouped
 * MapItem lists rather than raw markers. Items are stored per MapGroup through updateGroupItems or
 * addMapItems. On each reloadMap they pass through the group's filter; clusterable groups go to
 * the ClusterManager and the rest become plain markers in a separate collection. Itinerary items
 * own polylines that are drawn when the item is created, and clicks on polylines, clusters and
 * markers all go through onClusterItemClick. The cameraMoved flag and a pending camera position
 * decide whether a late location fix or a restored state may move the camera, and saveState and
 * restoreState carry both across a Bundle.
 */
package com.telmerio.vls.app.map.wrapper

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import app.behavior.AppBehavior
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.Transport
import com.telmerio.vls.app.map.model.MapGroup
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.luxembourg.R
import app.util.InputValidator
import dialogs2.LocationPermissionDialog
import map.filter.MapItemFilter
import app.places.mapping.PlaceMapper
import map.FusedLocationSource
import map.ItineraryClickListener
import map.MapInfoWindow
import map.MapInfoWindowAdapter
import map.MapView
import java.util.EnumMap

class DefaultMapWrapper(
        private val context: Context,
        private val map: GoogleMap,
        private val permissionChecker: PermissionChecker,
        private val myLocationSource: FusedLocationSource,
        behavior: AppBehavior
) : MapView,
        ClusterManager.OnClusterClickListener<MapItem>,
        ClusterManager.OnClusterItemClickListener<MapItem>,
        GoogleMap.OnPolylineClickListener {

    /**
     * Set only by restoreState and used once by restoreOrRecenterCamera, which clears it after
     * moving the camera there.
     */
    private var pendingCameraPosition: CameraPosition? = null
    /**
     * Becomes true whenever code moves the camera to a target, and enableMyLocation resets it. The
     * asynchronous location callback recenters only while it is still false, so a move made while
     * the fix is pending is kept.
     */
    private var cameraMoved = false

    var listener: ItineraryClickListener? = null
        private set
    /**
     * External click listener whose return value becomes the result of item and marker clicks
     * handled here.
     */
    var itemFilter: ClusterManager.OnClusterItemClickListener<MapItem>? = null
        private set

    private val mClusterManager = ClusterManager<MapItem>(context, map)

    private val clusterRenderer = ClusterRenderer(context, map, mClusterManager, behavior)

    /**
     * Holds the markers of non-clusterable groups, apart from the items that the cluster manager
     * renders.
     */
    private val markerCollection = mClusterManager.markerManager.newCollection()

    /**
     * Latest list per group. EnumMap iterates in enum declaration order, so rendering order
     * follows MapGroup.
     */
    private val groupItems = EnumMap<MapGroup, List<MapItem>>(MapGroup::class.java)
    /**
     * Filter per group. A group with no entry shows all of its items.
     */
    private val groupFilters = EnumMap<MapGroup, MapItemFilter<MapItem>>(MapGroup::class.java)
    /**
     * Click listener for the markers in markerCollection. It returns true, which consumes the
     * click and skips the map's default centering and info window, unless the tag is a MapItem and
     * itemFilter is set, in which case the filter's answer is returned.
     */
    val infoWindowAdapter = GoogleMap.OnMarkerClickListener { marker ->
        var result = true
        val tag = marker.tag

        if (tag is MapItem) {
            itemFilter?.let {
                result = it.onClusterItemClick(tag)
            }
        }

        result
    }

    private val locationDialog = LocationPermissionDialog(context)

    init {
        // The renderer and the click listeners are installed here, before any item can be added or
        // clustered.
        mClusterManager.setRenderer(clusterRenderer)
        mClusterManager.setOnClusterClickListener(this)
        mClusterManager.setOnClusterItemClickListener(this)
        markerCollection.setOnMarkerClickListener(infoWindowAdapter)

        map.uiSettings.setTiltGesturesEnabled(false)
        map.uiSettings.setMapToolbarEnabled(true)
        map.uiSettings.setRotateGesturesEnabled(false)
        map.uiSettings.setMyLocationButtonEnabled(false)
        map.uiSettings.setMapToolbarEnabled(false)
        map.uiSettings.setCompassEnabled(true)

        // With the cluster manager as the camera-idle listener, clusters are recomputed after
        // every camera stop, including zoom changes.
        map.setOnCameraIdleListener(mClusterManager)
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.vls_map_lifestyle))
        map.setOnPolylineClickListener(this)
        map.setLocationSource(myLocationSource)

        // Start on the default position
        moveCameraToZoom(InputValidator.defaultLatLng(), context.resources.getInteger(R.integer.zoom_location).toFloat())
        clusterRenderer.isZoomedOut = false
    }

    /**
     * Guards against stacking a second dialog when several permission requests are refused in a
     * row.
     */
    private fun showLocationPermissionDialog() {
        if (!locationDialog.isShowing) {
            locationDialog.show()
        }
    }

    /**
     * Each call replaces everything that path showed before. Clustered items are swapped into the
     * cluster manager and reclustered. Plain items become one marker each, with the renderer's
     * icon, and the item is set as the tag so infoWindowAdapter can route a click back to it.
     */
    private fun renderItems(items: List<MapItem>, clustering: Boolean) {
        if (clustering) {
            mClusterManager.apply {
                clearItems()

                addItems(items)

                cluster()
            }
        } else {
            markerCollection.clear()

            val iterator = items.iterator()

            while (iterator.hasNext()) {
                val item = iterator.next()
                val markerOptions = MarkerOptions()
                        .position(item.position)
                        .title(item.title)
                        .snippet(item.snippet)
                        .icon(clusterRenderer.getIcon(item))

                val marker = markerCollection.addMarker(markerOptions)

                marker.tag = item
            }

            markerCollection.showAll()
        }
    }

    /**
     * Removes from the map every polyline of the itineraries now stored. The group list itself is
     * left as it is, so this must run before the group is replaced, or the old lines could no
     * longer be reached and would stay drawn.
     */
    private fun refreshItineraryPolylines() {
        (groupItems[MapGroup.ITINERARY] as? List<MapItem.ItineraryItem>)?.let { itineraries ->
            itineraries.forEach { itemList ->
                val iterator = itemList.polylines.iterator()

                while (iterator.hasNext()) {
                    val polyline = iterator.next()

                    polyline.remove()
                }
            }
        }
    }

    /**
     * With no filter for the group, the input list is returned unchanged. The shared rejectAll and
     * acceptAll filters skip the per-item loop and give an empty list or the input. Any other
     * filter keeps the accepted items in their original order.
     */
    private fun filterItems(group: MapGroup, items: List<MapItem>): List<MapItem> {
        return groupFilters[group]?.let { filter ->
            when (filter) {
                MapItemFilter.rejectAll -> listOf<MapItem>()
                MapItemFilter.acceptAll -> items
                else -> ArrayList<MapItem>().also { list ->
                    items.forEach { item ->
                        val accepted = filter.accept(item)

                        if (accepted) {
                            list.add(item)
                        }
                    }
                }
            }
        } ?: items
    }

    /**
     * Sets the mode on every stored item in place, because the mapping returns the same objects,
     * and then renders everything again.
     */
    private fun applyRenderMode(mode: ClusterRenderer.Mode) {
        groupItems.forEach { (group, list) ->
            groupItems[group] = list.map {
                it.mode = mode
                it
            }
        }

        reloadMap()
    }

    /**
     * Marks the camera as moved before the move. When animated, the callback runs only if the
     * animation finishes, not if another camera move cancels it. Without animation it runs
     * straight after the move.
     */
    private fun moveCameraTo(
            latLng: LatLng,
            zoom: Float,
            callback: (() -> Unit)?,
            animate: Boolean
    ) {
        cameraMoved = true

        val update = CameraUpdateFactory.newLatLngZoom(latLng, zoom)

        if (animate) {
            map.animateCamera(update, callback?.let { action ->
                object : GoogleMap.CancelableCallback {

                    override fun onFinish() {
                        action.invoke()
                    }

                    override fun onCancel() {
                    }
                }
            })
        } else {
            map.moveCamera(update)

            callback?.invoke()
        }
    }

    /**
     * Counts as a user-visible move, so a later location fix will not override the restored view.
     */
    private fun moveCameraToPosition(position: CameraPosition) {
        cameraMoved = true

        map.moveCamera(CameraUpdateFactory.newCameraPosition(position))
    }

    /**
     * Does not set cameraMoved, so the default start position still lets the first location fix
     * recenter the map.
     */
    private fun moveCameraToZoom(latLng: LatLng, zoom: Float) {
        val update = CameraUpdateFactory.newLatLngZoom(latLng, zoom)

        map.moveCamera(update)
    }

    /**
     * The itinerary whose type matches is drawn in the primary color at zIndex 1, above the others
     * at 0. Its marker is refreshed, and only that one is reported to the listener.
     */
    private fun updateItineraryStyle(
            item: MapItem.ItineraryItem,
            type: Itinerary.Type,
            primaryColor: Int,
            secondaryColor: Int
    ) {
        val isSelected = item.origin.type == type

        item.isSelected = isSelected

        val color = if (isSelected) primaryColor else secondaryColor
        val elevation = if (isSelected) 1.0F else 0.0F

        item.polylines.forEach { polyline ->
            polyline.color = color
            polyline.zIndex = elevation
        }

        clusterRenderer.refreshMarker(item)

        if (isSelected) {
            listener?.onItineraryClicked(item)
        }
    }

    /**
     * Frames all given items with 128 px of padding. An itinerary adds both corners of its bounds
     * as well as its own position. The animation waits for the map-loaded callback, which replaces
     * any callback set before. An empty list leaves the camera untouched.
     */
    override fun showItems(items: List<MapItem>) {
        val bounds = LatLngBounds.builder()
        val positionList = mutableListOf<LatLng>()

        items.forEach { item ->
            if (item is MapItem.ItineraryItem) {
                val itineraryBounds = item.origin.bounds

                positionList.add(PlaceMapper.toLatLng(itineraryBounds.northeast))
                positionList.add(PlaceMapper.toLatLng(itineraryBounds.southwest))
            }

            positionList.add(item.position)
        }

        if (positionList.isNotEmpty()) {
            positionList.forEach { position -> bounds.include(position) }
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds.build(), 128)

            map.setOnMapLoadedCallback { map.animateCamera(cameraUpdate) }
        }
    }

    /**
     * A restored position wins and is consumed once. Only without one, and only if nothing has
     * moved the camera yet, is the map recentered on the user without animation.
     */
    override fun restoreOrRecenterCamera() {
        pendingCameraPosition?.let {
            moveCameraToPosition(it)
            pendingCameraPosition = null
        } ?: if (!cameraMoved) {
            enableMyLocation(false)
        } else Unit

    }

    /**
     * Finds the itinerary that owns the clicked line and handles it like a marker click before
     * notifying the listener. A line that no stored itinerary owns is ignored.
     */
    override fun onPolylineClick(polyline: Polyline) {
        val itinerary = findItem<MapItem.ItineraryItem>(MapGroup.ITINERARY) { it.polylines.contains(polyline) }

        if (itinerary != null) {
            onClusterItemClick(itinerary)
            listener?.onItineraryClicked(itinerary)
        }
    }

    /**
     * Zooms in one level on the cluster's center. Returning true stops the cluster manager's
     * default handling.
     */
    override fun onClusterClick(cluster: Cluster<MapItem>?): Boolean {
        cluster?.let {
            val position = it.getPosition()

            moveCameraTo(position, map.cameraPosition.zoom + 1, null, true)
        }

        return true
    }

    /**
     * Recomputed from groupItems and groupFilters on every call, so changes made through
     * setGroupFilter or updateGroupItems show only after this runs.
     */
    override fun reloadMap() {
        // items of clusterable groups go through the cluster manager
        val clusterItems = groupItems.filterKeys { it.isClusterable }
                .mapValues { filterItems(it.key, it.value) }
                .run { flatMap { it.value } }

        // items of the other groups are added as individual markers
        val individualItems = groupItems.filterKeys { !it.isClusterable }
                .mapValues { filterItems(it.key, it.value) }
                .run { flatMap { it.value } }

        // Polylines of itineraries stay on the map while markers are rendered again. Itinerary
        // items only reach the map through their group list.

        renderItems(clusterItems, true)
        renderItems(individualItems, false)
    }

    /**
     * Null until the location source has a last location.
     */
    override val myLocation: MapItem.MyLocation? get() {
        return myLocationSource.lastLocation?.let { MapItem.MyLocation(PlaceMapper.toLocation(it)) }
    }

    /**
     * Every group listed here is replaced, even when the call holds none of its items. For
     * example, passing only stations empties parks, places, itineraries and shops, and their
     * markers disappear on the reloadMap below.
     */
    override fun addMapItems(vararg items: MapItem) {
        updateGroupItems(
                MapGroup.STATIONS,
                items.filterIsInstance<MapItem.Station>()
        )

        updateGroupItems(
                MapGroup.PARKS,
                items.filterIsInstance<MapItem.Park>()
        )

        updateGroupItems(
                MapGroup.PLACES,
                items.filterIsInstance<MapItem.GooglePlace>()
        )

        // The lines of the itineraries shown so far go before their group is replaced.
        refreshItineraryPolylines()
        updateGroupItems(
                MapGroup.ITINERARY,
                items.filterIsInstance<MapItem.ItineraryItem>()
        )

        updateGroupItems(
                MapGroup.SHOPS,
                items.filterIsInstance<MapItem.ShopItem>()
        )

        reloadMap()
    }

    /**
     * Refusal shows the permission dialog. On grant, the my-location layer is turned on and the
     * last location is fetched. A failed task gives null and no move, and a move made before the
     * task completes also blocks recentering.
     */
    @SuppressLint("MissingPermission")
    override fun enableMyLocation(animate: Boolean) {
        cameraMoved = false

        permissionChecker.requestLocationPermissions(
                context,
                null,
                this::showLocationPermissionDialog,
                {
                    if (it) {
                        map.isMyLocationEnabled = true
                        myLocationSource.requestLastLocation().addOnCompleteListener { task ->
                            val location: Location? = if (task.isSuccessful) {
                                task.result
                            } else {
                                null
                            }

                            if (!cameraMoved) {
                                location?.let {
                                    moveCameraTo(
                                            PlaceMapper.platformLocationToLatLng(it),
                                            context.resources.getInteger(R.integer.zoom_location).toFloat(),
                                            null,
                                            animate
                                    )
                                }
                            }
                        }
                    }
                }
        )
    }

    /**
     * Uses the animated path, so cameraMoved is set and the callback runs only if the animation
     * finishes.
     */
    override fun moveCamera(item: MapItem, callback: (() -> Unit)?) {
        moveCameraTo(
                item.position,
                context.resources.getInteger(R.integer.zoom_station_address_selected).toFloat(),
                callback,
                true
        )
    }

    /**
     * On grant, the my-location layer is turned on without moving the camera.
     */
    @SuppressLint("MissingPermission")
    override fun setLocationEnabled(enabled: Boolean) {
        permissionChecker.requestLocationPermissions(
                context,
                null,
                this::showLocationPermissionDialog,
                {
                    if (it) {
                        map.isMyLocationEnabled = true
                    }
                }
        )
    }

    /**
     * Pedestrian itineraries are skipped and keep the style given by createItineraryItem.
     */
    override fun setItineraryType(type: Itinerary.Type) {
        val primaryColor = ContextCompat.getColor(context, R.color.colorTertiary)
        val secondaryColor = ContextCompat.getColor(context, R.color.colorAccent)

        (groupItems[MapGroup.ITINERARY] as? List<MapItem.ItineraryItem>)?.let { itineraries ->
            itineraries.filter { it.origin.transport != Transport.PEDESTRIAN }
                    .forEach { updateItineraryStyle(it, type, primaryColor, secondaryColor) }
        }
    }

    /**
     * A null bundle changes nothing. The render mode goes through setClusterMode, so stored items
     * are updated and the map is reloaded only when the mode actually changes.
     */
    override fun restoreState(bundle: Bundle?) {
        bundle?.apply {
            (getSerializable(STATE_CLUSTER_RENDER_MODE) as? ClusterRenderer.Mode)?.let {
                setClusterMode(it)
            }

            // Applied and cleared by restoreOrRecenterCamera, and it takes priority over recentering
            // on the user.
            pendingCameraPosition = getParcelable(STATE_CAMERA_POSITION)

            cameraMoved = getBoolean(STATE_IS_CAMERA_MOVED, false)

            (getParcelable<Parcelable>(STATE_MY_LOCATION) as? Location)?.let { location ->
                myLocationSource.updateLocation(location)
            }
        }
    }

    /**
     * Stamps the renderer's current mode on each item so that items added later match it. Nothing
     * is redrawn until reloadMap.
     */
    override fun updateGroupItems(group: MapGroup, items: List<MapItem>) {
        groupItems[group] = items.map {
            it.mode = clusterMode
            it
        }
    }

    /**
     * Writes the four keys that restoreState reads back. The location may be null when none is
     * known yet.
     */
    override fun saveState(outState: Bundle) {
        outState.putSerializable(STATE_CLUSTER_RENDER_MODE, clusterMode)
        outState.putParcelable(STATE_CAMERA_POSITION, map.cameraPosition)
        outState.putParcelable(STATE_MY_LOCATION, myLocationSource.lastLocation)
        outState.putBoolean(STATE_IS_CAMERA_MOVED, cameraMoved)
    }

    /**
     * One clickable polyline is added to the map per section, as soon as the item is created.
     * Walking routes are dotted and always styled like a selected route, at zIndex 0.1. For three
     * sections, the first pass sees parts.size 0 and gets the start cap, and the third sees
     * parts.size 2, equal to lastIndex, and gets the end cap. A single section gets both caps.
     */
    override fun createItineraryItem(itinerary: Itinerary, isSelected: Boolean): MapItem {
        val transport = itinerary.transport
        val isWalking = transport == Transport.PEDESTRIAN
        val color = ContextCompat.getColor(
                context,
                if (isSelected || isWalking) R.color.colorTertiary else R.color.colorAccent
        )
        val elevation = if (isSelected || isWalking) 0.1F else 0F
        val dotList = if (isWalking) listOf(Dot()) else null
        val parts = mutableListOf<Polyline>()

        itinerary.sections.forEach { section ->
            val options = PolylineOptions()
                    .clickable(true)
                    .width(16f)
                    .color(color)
                    .zIndex(elevation)
                    .pattern(dotList)
                    .addAll(PlaceMapper.toLatLngs(section.points))

            if (parts.isEmpty()) {
                options.startCap(RoundCap())
            }

            if (parts.size == itinerary.sections.lastIndex) {

                options.endCap(RoundCap())
            }

            parts.add(map.addPolyline(options))
        }

        return MapItem.ItineraryItem(itinerary, parts, isSelected)
    }

    /**
     * An unselected, non-pedestrian itinerary becomes the selected type, and the camera frames it.
     * Any other non-null item is centered at the current zoom. A null item moves nothing, but
     * itemFilter is still asked, and its answer overrides the default true.
     */
    override fun onClusterItemClick(item: MapItem?): Boolean {
        var result = true

        if (item is MapItem.ItineraryItem) {
            if (!item.isSelected && item.origin.transport != Transport.PEDESTRIAN) {
                setItineraryType(item.origin.type)

                showMapItems(item)
            }
        } else {
            item?.let {
                moveCameraTo(it.position, map.cameraPosition.zoom, null, true)
            }
        }

        itemFilter?.let {
            result = it.onClusterItemClick(item)
        }

        return result
    }

    /**
     * Frames the item together with the user's last location, with 128 px of padding. With no
     * known location the camera stays put and the callback never runs, but cameraMoved is still
     * set to true.
     */
    override fun animateCamera(mapItem: MapItem, callback: (() -> Unit)?) {
        cameraMoved = true

        myLocationSource.lastLocation?.let { location ->
            cameraMoved = true

            val bounds = LatLngBounds.Builder()
                    .include(mapItem.position)
                    .include(PlaceMapper.platformLocationToLatLng(location))

            val update = CameraUpdateFactory.newLatLngBounds(bounds.build(), 128)

            map.animateCamera(update, callback?.let { action ->
                object : GoogleMap.CancelableCallback {

                    override fun onFinish() {
                        action.invoke()
                    }

                    override fun onCancel() {
                    }
                }
            })
        }
    }

    /**
     * Acts only when the renderer reports that the mode changed. Clustering is switched off while
     * items are restamped and reloaded, and is switched back on afterwards.
     */
    override fun setClusterMode(mode: ClusterRenderer.Mode) {
        if (clusterRenderer.setMode(mode)) {
            clusterRenderer.isClusteringEnabled = false

            applyRenderMode(mode)

            clusterRenderer.isClusteringEnabled = true
        }
    }

    override val clusterMode: ClusterRenderer.Mode get() {
        return clusterRenderer.mode
    }

    fun setClusteringEnabled(enabled: Boolean) {
        clusterRenderer.isClusteringEnabled = enabled
    }

    override fun setItineraryListener(listener: ItineraryClickListener?) {
        this.listener = listener
    }

    override val cameraPosition: CameraPosition? get() {
        return map.cameraPosition
    }

    /**
     * Takes effect on the next reloadMap.
     */
    override fun setGroupFilter(group: MapGroup, filter: MapItemFilter<MapItem>) {
        groupFilters[group] = filter
    }

    override fun showMapItems(vararg items: MapItem) {
        showItems(items.toList())
    }

    /**
     * Both casts are unchecked, so T must match the real item type of the group. The result is the
     * first match, or null when the group has no list or nothing matches.
     */
    override fun <T : MapItem?> findItem(group: MapGroup, predicate: (T) -> Boolean): T? {
        return groupItems[group]?.find { item ->
            @Suppress("UNCHECKED_CAST")
            predicate.invoke(item as T)
        }?.let {
            @Suppress("UNCHECKED_CAST")
            it as T
        }
    }

    override fun setClusterItemListener(listener: ClusterManager.OnClusterItemClickListener<MapItem>?) {
        itemFilter = listener
    }

    /**
     * Once the renderer supplies the marker for the item, the adapter is installed on the cluster
     * manager's marker collection, and the map's info-window events are routed through the marker
     * manager. The close listener then removes all of these, itself included, so each call serves
     * a single info window.
     */
    override fun setInfoWindowAdapter(infoWindow: MapInfoWindow<MapItem>) {
        clusterRenderer.requestMarker(infoWindow.getItem()) { marker ->
            val adapter = MapInfoWindowAdapter(infoWindow)

            mClusterManager.markerCollection.setInfoWindowAdapter(adapter)
            mClusterManager.markerCollection.setOnInfoWindowClickListener(adapter)

            map.setInfoWindowAdapter(mClusterManager.markerManager)
            map.setOnInfoWindowClickListener(mClusterManager.markerManager)

            marker.showInfoWindow()

            // resets the listeners set above
            map.setOnInfoWindowCloseListener {
                mClusterManager.markerCollection.setInfoWindowAdapter(null)
                mClusterManager.markerCollection.setOnInfoWindowClickListener(null)
                map.setOnInfoWindowClickListener(null)
                map.setInfoWindowAdapter(null)
                map.setOnInfoWindowCloseListener(null)
            }
        }
    }

    /** Closes the info window of the selected marker, if one shows. */
    override fun clearSelection() {
        mClusterManager.markerCollection.markers.forEach { it.hideInfoWindow() }
    }

    @SuppressLint("MissingPermission")
    override fun disableMyLocation() {
        map.isMyLocationEnabled = false
    }

    /**
     * Bundle keys shared by saveState and restoreState.
     */
    companion object {
        private const val STATE_CAMERA_POSITION = "STATE_CAMERA_POSITION"
        private const val STATE_CLUSTER_RENDER_MODE = "STATE_CLUSTER_RENDER_MODE"
        private const val STATE_MY_LOCATION = "STATE_MY_LOCATION"
        private const val STATE_IS_CAMERA_MOVED = "STATE_IS_CAMERA_MOVED"
    }

}
