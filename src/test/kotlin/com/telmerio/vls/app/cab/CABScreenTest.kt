/*
 * Drives the found-bike form end to end under Robolectric. A signed-in rider opens the contact
 * screen from the drawer, touches the found-bike button, fills the CABFragment form and sends it.
 * The server state is then polled until the rider has a process. The GeocoderAtGare shadow
 * replaces Geocoder for this class, so any address typed resolves to one fixed position.
 */
package com.telmerio.vls.app.cab

import android.location.Address
import android.location.Geocoder
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.data.StandInNetwork
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.content.RiderSession.Companion.touchAtCentre
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import standin.server.StandInServer
import standin.server.State
import java.util.Locale

/**
 * A found bike declared from the contact screen (its "found bike" button): the bike number and the
 * address where it stands go to the back office as a process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CABScreenTest.GeocoderAtGare::class])
class CABScreenTest {

    /**
     * With get(), the application is read again on each access.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun aFoundBikeIsDeclaredAtAnAddress() {
        val rider = RiderSession(app).signIn()
        val contact = rider.openFromDrawer(R.id.nav_contact_us)
        val found = contact.requireView().findViewById<TextView>(R.id.cabButton)
        // touchAtCentre needs the button laid out and visible, and isShown only holds once the
        // button and all its parents are visible.
        idleUntil { found.isShown }
        touchAtCentre(found)
        // lastOrNull follows whichever fragment was added last, so the wait ends once the form is
        // on top and has a view.
        val cab = { contact.parentFragmentManager.fragments.lastOrNull() as Fragment? }
        idleUntil { cab() is CABFragment && cab()!!.view != null }
        val form = cab()!!.requireView()
        form.findViewById<InputText>(R.id.bikeNumberInput).setText("1001")
        form.findViewById<InputText>(R.id.streetInput).setText("1 Rue de la Gare")
        form.findViewById<InputText>(R.id.zipCodeInput).setText("1611")
        form.findViewById<InputText>(R.id.cityInput).setText("Luxembourg")
        form.findViewById<RadioButton>(R.id.cabPublicRadioButton).isChecked = true

        form.findViewById<TextView>(R.id.sendButton).performClick()
        // The request is answered on another thread, so the test polls the server state until a
        // process appears.
        idleUntil { state().processes(rider.accountId).isNotEmpty() }

        // single also fails if the send filed more than one process.
        assertEquals("CREATE_CAB", state().processes(rider.accountId).single().path("type").asText())
    }

    /**
     * Reads StandInNetwork's private static "server" field reflectively and returns its state.
     */
    private fun state(): State = (StandInNetwork::class.java.getDeclaredField("server")
        .apply { isAccessible = true }.get(null) as StandInServer).state()

    /** The device's geocoder (a system service Robolectric lacks): every address is at the station Gare. */
    @Implements(Geocoder::class)
    class GeocoderAtGare {
        // Ignores the name and maxResults and always returns a single Address with the same
        // coordinates.
        @Implementation
        fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
            listOf(Address(Locale.FRANCE).apply { latitude = 49.6003; longitude = 6.1340 })
    }
}
