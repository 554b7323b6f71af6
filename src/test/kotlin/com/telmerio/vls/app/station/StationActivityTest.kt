/*
 * Checks the map and station screens against the server that setUp starts with
 * StandInNetwork.startServer. MapStart builds the shell and returns its activity and map fragment.
 * Each test polls until the GARE CENTRALE marker is drawn before acting. One test clicks that
 * marker, builds the StationActivity from the intent it started, and waits for the bike list; the
 * other zooms out and checks that the station's own marker gives way to other markers.
 */
package com.telmerio.vls.app.station

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.StandInNetwork
import app.extensions.getStationDetail
import com.google.android.gms.maps.CameraUpdateFactory
import com.telmerio.vls.app.map.MapStart
import com.telmerio.vls.app.map.MapStart.idleUntil
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The station job: from the app's start, the map shows the stations of the stand-in server; a tap
 * on a station's marker opens the station screen, which lists the bikes standing at it.
 */
@RunWith(RobolectricTestRunner::class)
class StationActivityTest {

    @Before
    fun setUp() {
        StandInNetwork.startServer()
    }

    @Test
    fun tappingAStationMarkerOpensTheStationWithItsBikes() {
        val (activity, mapFragment) = MapStart.start()
        val map = MapStart.googleMap(mapFragment)
        // Markers are added only after the stations load, so every check waits for this one first.
        idleUntil { map.markers.any { it.title == "GARE CENTRALE" } }
        // with no trip the map fills the screen, and the trip's counter and buttons stay hidden
        val screen = mapFragment.requireView()
        assertTrue(screen.height > 0)
        // With no trip, the map layout is exactly as tall as the whole fragment, so no other view
        // takes any height.
        assertEquals(screen.height, screen.findViewById<View>(R.id.mapLayout).height)
        for (id in listOf(R.id.overflowButton, R.id.stopMinuteButton, R.id.via_button, R.id.ongoingTripCounterTextView)) {
            assertFalse(screen.findViewById<View>(id).isShown)
        }

        assertTrue(map.clickMarker("GARE CENTRALE"))
        // Runs the click handling queued on the main looper, so the started intent is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val started: Intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(StationActivity::class.java.name, started.component!!.className)
        // GARE CENTRALE's station id on the server is 1, and it is read back from the intent's
        // station detail.
        assertEquals(1L, started.getStationDetail()!!.id)

        val station = Robolectric.buildActivity(StationActivity::class.java, started).setup().get()
        val bikes = station.findViewById<RecyclerView>(R.id.bikesRecyclerView)
        // Waits for at least eight rows rather than an exact count, so more bikes on the server do
        // not fail the test.
        idleUntil { (bikes.adapter?.itemCount ?: 0) >= 8 }
        assertEquals("GARE CENTRALE", station.findViewById<android.widget.TextView>(R.id.stationNameTextView).text)
        assertTrue(bikes.adapter!!.itemCount >= 8)
        // no bike is booked: no row shows a booking
        assertTrue(MapStart.bikeRows(station).none { it.findViewById<View>(R.id.bookingStatusTextView).isShown })
    }

    @Test
    fun zoomingOutClustersTheStations() {
        val map = MapStart.googleMap(MapStart.start().second)
        idleUntil { map.markers.any { it.title == "GARE CENTRALE" } }

        // At zoom level 10, markers remain on the map, but none of them carries GARE CENTRALE's
        // own title.
        map.dragCamera(CameraUpdateFactory.zoomTo(10f))

        assertTrue(map.markers.isNotEmpty())
        assertTrue(map.markers.none { it.title == "GARE CENTRALE" })
    }
}
