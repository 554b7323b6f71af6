/*
 * Opens ParkActivity for the Gare park and presses its open button. Location permissions are
 * granted, location is switched on, and the device position is set far from the gate. The test
 * then waits with idleUntil, step by step: for the park name to load, for a LocateMeDialog to
 * show, and for the activity to finish after OK. Each step depends on work the screen does after
 * the one before. It ends by checking the result sent back to the caller and that no park opening
 * was recorded for the rider.
 */
package dialogs

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.widget.Button
import android.widget.TextView
import app.extensions.isShowMyLocation
import app.extensions.putMyLocation
import app.extensions.putOpenDataPark
import com.google.android.gms.location.FusedLocationProviderClient
import com.telmerio.cyclocity.vls.core.domain.model.Availability
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.park.ParkActivity
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.state
import com.telmerio.vls.luxembourg.R
import model.Location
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
 * The "locate me" pop-up, as the park screen shows it to a rider too far from the gate: it names
 * the distance the contract asks for; OK closes the park screen and asks the map to show where the
 * rider is. The gate stays shut.
 */
@RunWith(RobolectricTestRunner::class)
class LocateMeDialogTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun aRiderFarFromTheParkIsAskedToLocateThemself() {
        val rider = RiderSession(app).signIn()
        // Both permissions are granted and the provider is switched on, so the screen can read the
        // device position set below instead of lacking one.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        // Place d'Armes, about a kilometre from the Gare park
        FusedLocationProviderClient.setDeviceLocation(android.location.Location("test").apply { latitude = 49.6110; longitude = 6.1300 })
        // No position is passed in the intent, so the only one available is the device location
        // set above.
        val park = Robolectric.buildActivity(ParkActivity::class.java, Intent(app, ParkActivity::class.java)
            .putMyLocation(null)
            .putOpenDataPark(OpenDataPark("luxembourg", "Gare", 101, OpenDataPark.Status.OPEN, Location(49.6003, 6.1340), true, false, Availability(40, 17))))
            .setup().get()
        val open = park.findViewById<android.view.View>(R.id.openParkButton)
        // The button is clicked only once the park name is shown, so the screen has its park data
        // before the tap.
        idleUntil { park.findViewById<TextView>(R.id.parkNameTextView).text.isNotEmpty() }

        open.performClick()
        // Takes the latest dialog only if it is a LocateMeDialog that is still showing, so an
        // older or already closed dialog does not end the wait.
        val alert = { ShadowDialog.getLatestDialog()?.takeIf { it is LocateMeDialog && it.isShowing } }
        idleUntil { alert() != null }
        // The alert is formatted with a distance of 50 and the park product name, and the test
        // builds the same string from resources.
        assertEquals(app.getString(R.string.proximity_open_park_alert, 50, app.getString(R.string.park_product_name)),
            alert()!!.findViewById<TextView>(R.id.proximityAlertText).text.toString())
        alert()!!.findViewById<Button>(R.id.locateMeOkButton).performClick()
        idleUntil { park.isFinishing }

        // Both the result code and the show-my-location extra are checked, because the caller
        // receives them together.
        assertEquals(Activity.RESULT_OK, shadowOf(park).resultCode)
        assertTrue(shadowOf(park).resultIntent.isShowMyLocation())
        // No opening recorded for the account shows that the gate was never asked to open.
        assertTrue(state().parkOpenings(rider.accountId).isEmpty())
    }
}
