package com.telmerio.vls.app.station

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.booking.dialog.SuccessDialog
import com.google.android.gms.location.FusedLocationProviderClient
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.map.MapStart
import com.telmerio.vls.app.map.MapStart.idleUntil
import com.telmerio.vls.app.trips.end.TripEndScreenTest
import com.telmerio.vls.luxembourg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Renting a bike: a signed-in rider with a current subscription and a valid card stands at a
 * station, opens it from the map and taps a bike; the bike is released, the trip starts on the
 * server and the map counts its time.
 */
@RunWith(RobolectricTestRunner::class)
class BikeReleaseTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @After
    fun tearDown() {
        FusedLocationProviderClient.setDeviceLocation(null)
    }

    @Test
    fun aTappedBikeIsReleasedForTheRider() {
        val rider = RiderSession(app).signIn()
        TripEndScreenTest.addSubscription(rider.accountId, rider.email)
        TripEndScreenTest.state().setPaid(rider.accountId, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        FusedLocationProviderClient.setDeviceLocation(Location("test").apply { latitude = 49.6113; longitude = 6.1296 })

        val (main, mapFragment) = MapStart.start()
        val map = MapStart.googleMap(mapFragment)
        idleUntil { map.markers.any { it.title == "PLACE D'ARMES" } }
        assertTrue(map.clickMarker("PLACE D'ARMES"))
        shadowOf(Looper.getMainLooper()).idle()
        val station = Robolectric.buildActivity(StationActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        val bikes = station.findViewById<RecyclerView>(R.id.bikesRecyclerView)
        idleUntil { (bikes.adapter?.itemCount ?: 0) > 0 }
        bikes.measure(0, 0)
        bikes.layout(0, 0, 1080, 1920)
        val row = (0 until bikes.childCount).map { bikes.getChildAt(it) }
            .first { bikes.getChildViewHolder(it).itemViewType == RecyclerViewAdapter.ITEM_VIEW_TYPE }
        row.performClick()

        idleUntil { ShadowDialog.getLatestDialog() is SuccessDialog }
        assertTrue(ShadowDialog.getLatestDialog() is SuccessDialog)
        val trip = TripEndScreenTest.state().trips(rider.accountId).single()
        assertEquals("STARTED", trip.path("status").asText())
        assertTrue(trip.path("bikeNumber").asInt() in 1009..1019)
        assertEquals(2, trip.path("startStation").asInt())

        // back on the map, the ongoing trip's counter runs
        val (_, reopened) = MapStart.start()
        val counter = reopened.requireView().findViewById<TextView>(R.id.ongoingTripCounterTextView)
        idleUntil { counter.text.matches(Regex("[0-9:]+")) }
        assertTrue(counter.text.matches(Regex("[0-9:]+")))
    }

}
