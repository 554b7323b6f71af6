/*
 * Opens a bike park's screen by clicking its marker on the map. The first test places the device
 * at the park, waits for the park's name and address, touches the gate button and checks both the
 * opening recorded on the server and the confirmation dialog. The second test holds the server's
 * park answers to check that both buttons stay hidden until the details arrive. The server's State
 * is reached by reflection on StandInNetwork's server field.
 */
package com.telmerio.vls.app.park

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.widget.TextView
import app.data.StandInNetwork
import com.google.android.gms.location.FusedLocationProviderClient
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.map.MapStart
import android.os.Looper
import com.telmerio.vls.luxembourg.R
import model.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import standin.server.State

/**
 * A bike park opened from its marker on the map: the park's detail loaded from the server, then its
 * gate opened by a rider standing at it.
 */
@RunWith(RobolectricTestRunner::class)
class ParkScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The device is placed at this point so the rider stands at the park when the gate is opened.
     */
    private val gare = Location(49.6003, 6.1340)

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun aRiderAtTheParkSeesItAndOpensItsGate() {
        val rider = RiderSession(app).signIn()
        // Granted permissions, enabled location and this device location must all be in place
        // before the map opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        FusedLocationProviderClient.setDeviceLocation(android.location.Location("test").apply {
            latitude = gare.latitude; longitude = gare.longitude
        })
        val screen = openPark()
        val name = screen.findViewById<TextView>(R.id.parkNameTextView)
        // The name can come before the details, so the wait needs the address too.
        idleUntil { name.text.toString() == "PARKING GARE" && screen.findViewById<TextView>(R.id.parkAddress).text.isNotEmpty() }
        assertEquals("PARKING GARE", name.text.toString())
        assertEquals("Rue de Strasbourg - 2560 Luxembourg", screen.findViewById<TextView>(R.id.parkAddress).text.toString())
        // a park without comment shows none
        assertFalse(screen.findViewById<android.view.View>(R.id.parkCommentTextView).isShown)

        RiderSession.touchAtCentre(screen.findViewById(R.id.openParkButton))
        // The wait needs both the opening recorded on the server and the dialog's OK button
        // visible, since the two arrive separately.
        idleUntil { state().parkOpenings(rider.accountId).isNotEmpty() && ShadowDialog.getLatestDialog()
            ?.findViewById<android.view.View>(R.id.openParkOkButton)?.visibility == android.view.View.VISIBLE }

        // Exactly one opening is recorded for the account, for gate-1.
        assertEquals("gate-1", state().parkOpenings(rider.accountId).single().path("gateId").asText())
        assertEquals(app.getString(R.string.park_is_open_message, app.getString(R.string.park_product_name)),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.openParkProgressMessage).text.toString())
    }

    /** Until the park's details arrive, neither its complaint button nor its gate's button is there to touch. */
    @Test
    fun theParksButtonsWaitForItsDetails() {
        RiderSession(app).signIn()
        // Answers to requests matching the parkings path are held until release is called, so the
        // screen shows only the open data meanwhile.
        RiderSession.holdingAnswers(Regex("/contracts/[^/]+/parkings.*")) { release ->
            val screen = openPark()
            val complaint = screen.findViewById<android.view.View>(R.id.complaintParkButton)
            val open = screen.findViewById<android.view.View>(R.id.openParkButton)
            // the open data's name shows, the details are held
            idleUntil { screen.findViewById<TextView>(R.id.parkNameTextView).text.toString() == "PARKING GARE" }
            assertFalse(complaint.isShown)
            assertFalse(open.isShown)

            release()
            // Once released, the details arrive and the complaint button is shown.
            idleUntil { complaint.isShown }
            assertTrue(complaint.isShown && open.isShown)
        }
    }

    /** The park's marker on the map tapped (the contract enables parks): its screen. */
    private fun openPark(): ParkActivity {
        val (main, map) = MapStart.start()
        val markers = MapStart.googleMap(map)
        idleUntil { markers.markers.any { it.title == "PARKING GARE" } }
        assertTrue(markers.clickMarker("PARKING GARE"))
        // Idling the main looper lets the marker click start the park screen before the intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The park screen is started for a result and built by hand from that intent.
        return Robolectric.buildActivity(ParkActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
    }

    /**
     * Reads StandInNetwork's private static server field by reflection to reach the server's
     * State.
     */
    private fun state(): State = (StandInNetwork::class.java.getDeclaredField("server")
        .apply { isAccessible = true }.get(null) as StandInServer).state()
}
