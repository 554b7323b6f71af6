/*
 * Tests LocationForegroundService, started through a Robolectric ServiceController as the system
 * would start it. Positions are fed through FusedLocationProviderClient.setDeviceLocation, one at
 * a time, with idle time after each. The test then reads the service's last foreground
 * notification and GPSLocationDeveloperActivity's list of recorded fixes. In the second test, a
 * signed-in rider without an ongoing trip leads the service to stop its foreground state and
 * record nothing. The device position is cleared both before and after each test, since it is
 * shared between tests.
 */
package com.telmerio.vls.app.location

import android.app.Notification
import android.location.Location
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.location.developer.GPSLocationDeveloperActivity
import com.telmerio.vls.luxembourg.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The trip's location service, started as the system starts it: it records the rider's positions
 * under an ongoing notification with the distance ridden, and the developer list shows what it
 * recorded. Once the server knows no ongoing trip of the rider, it stops.
 */
@RunWith(RobolectricTestRunner::class)
class LocationTrackingTest {

    /** No position is known before the ride (another test may have left one). */
    @Before
    fun setUp() {
        // Cleared first, so the service's first fix is one this test feeds it.
        FusedLocationProviderClient.setDeviceLocation(null)
    }

    /**
     * Kept so that tearDown can destroy the service even when an assertion fails.
     */
    private var tracking: ServiceController<LocationForegroundService>? = null

    /** The service goes away, and its location updates with it (the device stand-in is shared by later tests). */
    @After
    fun tearDown() {
        tracking?.destroy()
        FusedLocationProviderClient.setDeviceLocation(null)
    }

    @Test
    fun theServiceRecordsTheRideThatTheDeveloperListShows() {
        val service = startService()
        // 49.6001 to 49.6010 is 0.0009 degrees of latitude, about 0.1 km at 111 km per degree,
        // with a small longitude shift, so the distance reads 0.10.
        ride(device(49.6001, 6.1334), device(49.6010, 6.1330))

        // some 100 m ridden (in km, in the device's language)
        val notification = shadowOf(service).lastForegroundNotification
        val text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        // The regex accepts a dot or a comma, so the check holds whatever decimal separator the
        // locale uses; the text is also the failure message.
        assertTrue(text, Regex("0[.,]10").containsMatchIn(text))

        val list = Robolectric.buildActivity(GPSLocationDeveloperActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.gpsLocationDeveloperRecyclerView)
        // The list has no child rows until it is measured and laid out.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        // Both fixes were recorded, and the first row shows the first fix's latitude.
        assertEquals(2, rows.adapter!!.itemCount)
        assertEquals("49.6001", rows.getChildAt(0).findViewById<TextView>(R.id.gpsLocationDeveloperItemLatitude).text.toString())
    }

    @Test
    fun withNoOngoingTripOnTheServerTheServiceStopsRecording() {
        val app = RuntimeEnvironment.getApplication()
        // Preparing and signing in lets the service ask the server about the rider's ongoing trip.
        RiderSession.prepare(app)
        RiderSession(app).signIn()
        val service = startService()
        // The service stops its foreground state only after the server has answered, so the test
        // waits before feeding a position.
        RiderSession.idleUntil { shadowOf(service).isForegroundStopped }
        ride(device(49.6001, 6.1334))

        assertTrue(shadowOf(service).isForegroundStopped)
        val list = Robolectric.buildActivity(GPSLocationDeveloperActivity::class.java).setup().get()
        // A position sent after the stop is not recorded.
        assertEquals(0, list.findViewById<RecyclerView>(R.id.gpsLocationDeveloperRecyclerView).adapter!!.itemCount)
    }

    private fun startService(): LocationForegroundService {
        // Runs create, then onStartCommand with flags 0 and start id 1.
        tracking = Robolectric.buildService(LocationForegroundService::class.java).create().startCommand(0, 1)
        return tracking!!.get()
    }

    private fun ride(vararg positions: Location) = positions.forEach {
        FusedLocationProviderClient.setDeviceLocation(it)
        // The condition never holds, so the call only idles for its full limit of 100, letting the
        // service take the fix before the next one replaces it.
        RiderSession.idleUntil(100) { false }
    }

    private fun device(latitude: Double, longitude: Double) =
        Location("test").apply { this.latitude = latitude; this.longitude = longitude }
}
