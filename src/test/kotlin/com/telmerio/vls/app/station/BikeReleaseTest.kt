package com.telmerio.vls.app.station

import android.app.Application
import android.widget.TextView
import app.booking.dialog.SuccessDialog
import com.google.android.gms.location.FusedLocationProviderClient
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        MapStart.tapBikeAtPlaceDArmes()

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
