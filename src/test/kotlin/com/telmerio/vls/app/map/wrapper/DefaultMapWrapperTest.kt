/*
 * Builds a DefaultMapWrapper around the map of a MapView in a Robolectric activity, with a real
 * PermissionChecker, a FusedLocationSource and a CoreBehavior given stubContract. It adds two
 * stations and checks three things: they become markers titled with their names, clicking one
 * reaches the cluster item listener and centres the camera on it, and a group filter that rejects
 * all removes them. The filter takes effect only on reloadMap, so setGroupFilter must come before
 * the reload.
 */
package com.telmerio.vls.app.map.wrapper

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.MapView
import com.telmerio.cyclocity.vls.core.CoreBehavior
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStands
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStationAvailability
import com.telmerio.vls.app.map.model.MapGroup
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.app.permissions.PermissionChecker
import map.FusedLocationSource
import map.filter.MapItemFilter
import model.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The map's stations as markers: shown, filtered, and a tap on one reaching the map screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultMapWrapperTest {

    /**
     * Builds an open station at the given point, named as given, with the address "$name street";
     * both stand fields share one stands object, so the test's stations differ only in id, name
     * and location.
     */
    private fun station(id: Long, name: String, lat: Double, lng: Double): OpenDataStation {
        val stands = OpenDataStands(OpenDataStationAvailability(4, 6, 3, 3, 0, 0, 0), 10)
        return OpenDataStation(id, "luxembourg", name, "$name street", Location(lat, lng), false, false,
            OpenDataStation.Status.OPEN, null, true, false, null, stands, stands, null)
    }

    @Test
    fun stationsAreMarkersAndATapReachesTheListener() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The behavior gets stubContract before the wrapper is built on it.
        val behavior = CoreBehavior(activity).apply { contract = stubContract }
        val map = MapView(activity).map
        val wrapper = DefaultMapWrapper(activity, map, PermissionChecker(),
            FusedLocationSource(LocationServices.getFusedLocationProviderClient(activity)), behavior)
        val tapped = mutableListOf<MapItem>()
        // The listener records every tapped item and returns true.
        wrapper.setClusterItemListener { tapped += it; true }
        val gare = MapItem.Station(station(1, "Gare", 49.600, 6.130))
        val glacis = MapItem.Station(station(2, "Glacis", 49.620, 6.120))

        wrapper.addMapItems(gare, glacis)

        assertEquals(setOf("Gare", "Glacis"), map.markers.map { it.title }.toSet())
        // clickMarker returns true only if a marker with that title was found and clicked.
        assertTrue(map.clickMarker("Glacis"))
        assertEquals(listOf<MapItem>(glacis), tapped)
        // After the click, the camera target has Glacis's latitude, so a tap also moves the map to
        // the tapped marker.
        assertEquals(49.620, map.cameraPosition.target.latitude, 1e-6)

        // a filter that rejects everything empties the group on the next reload
        wrapper.setGroupFilter(MapGroup.STATIONS, MapItemFilter.rejectAll)
        wrapper.reloadMap()
        // After the reload no marker is titled Gare, so clickMarker returns false.
        assertFalse(map.clickMarker("Gare"))
    }
}
