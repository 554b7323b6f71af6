/*
 * Forwards item, route and location-layer calls to the map view, and drives the camera and a
 * single user marker on the GoogleMap itself. Every GoogleMap call goes through map?, so a wrapper
 * built without a map still answers but moves nothing.
 */
package com.telmerio.vls.app.map.wrapper

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.vls.app.map.model.MapItem
import map.MapView

/**
 * The guidance screen's map: the shared map view (items and routes) plus the camera and the
 * rider's own marker, which the guidance moves itself. Before the map is ready [map] is null and
 * the camera calls do nothing.
 */
class MapWrapper(private val view: MapView, private val map: GoogleMap?) {

    /**
     * Holds at most one marker, because addUserMarker removes the old one first. It stays null
     * while map is null, so updateUserPosition then does nothing.
     */
    private var userMarker: Marker? = null

    fun setMyLocationEnabled(enabled: Boolean) = view.setLocationEnabled(enabled)

    fun createItineraryItem(itinerary: Itinerary, displayStartAndEndMarkers: Boolean): MapItem =
        view.createItineraryItem(itinerary, displayStartAndEndMarkers)

    /** Shows only [items]; the clustering flag is the map view's own concern. */
    fun setItems(items: Array<MapItem>, clustering: Boolean) = view.showItems(items.toList())

    fun addUserMarker(position: LatLng, icon: BitmapDescriptor) {
        userMarker?.remove()
        userMarker = map?.addMarker(MarkerOptions().position(position).icon(icon))
    }

    fun updateUserPosition(position: LatLng) {
        userMarker?.position = position
    }

    fun centerOn(position: LatLng, zoom: Float) {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(position, zoom))
    }

    fun animateTo(position: LatLng, zoom: Float, bearing: Float) {
        // Tilt is fixed at 0 and only zoom and bearing vary; unlike centerOn, the move is
        // animated.
        map?.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(position, zoom, 0f, bearing)))
    }

    /**
     * Returns 0f when there is no map.
     */
    fun currentZoom(): Float = map?.cameraPosition?.zoom ?: 0f

    fun refresh() = view.reloadMap()
}
