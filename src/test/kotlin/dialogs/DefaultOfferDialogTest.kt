/*
 * Drives the station screen for a signed-in rider who is marked paid but holds no subscription.
 * The luxembourg contract's default.short.term.offer.id feature is set to "2". setUp sets that
 * feature and tearDown clears it and the device location, so later tests do not see them. The test
 * waits for the latest dialog to be a DefaultOfferDialog, clicks its button, and checks that
 * SubscribeActivity is started for offer 2 and that no trip is recorded.
 */
package dialogs

import android.widget.Button
import app.extensions.getOffer
import com.google.android.gms.location.FusedLocationProviderClient
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.map.MapStart
import com.telmerio.vls.app.subscribe.SubscribeActivity
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.state
import com.telmerio.vls.luxembourg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The default-offer pop-up, as the station screen shows it to a rider with a valid card and no
 * subscription who taps a bike, when the contract names a default short-term offer: the offer's
 * button opens the subscription of that offer, and no trip starts.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultOfferDialogTest {

    /**
     * A getter, read on each use, so setUp and the test both get the current Robolectric
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        RiderSession.prepare(app)
        // The feature holds the id as the string "2"; the test later expects it back as offer id
        // 2L on the subscribe intent.
        state().setFeature("luxembourg", "default.short.term.offer.id", "2")
    }

    @After
    fun tearDown() {
        state().setFeature("luxembourg", "default.short.term.offer.id", null)
        FusedLocationProviderClient.setDeviceLocation(null)
    }

    @Test
    fun aRiderWithoutSubscriptionIsOfferedTheDefaultTicket() {
        val rider = RiderSession(app).signIn()
        // The account is marked paid before the bike is tapped, so the station screen sees a
        // signed-in, paid rider.
        state().setPaid(rider.accountId, true)
        val station = MapStart.tapBikeAtPlaceDArmes()

        // Recomputed on each call: it is null while there is no dialog, or while the latest dialog
        // is of another type.
        val offer = { (ShadowDialog.getLatestDialog() as? DefaultOfferDialog)?.findViewById<Button>(R.id.defaultOfferButton) }
        idleUntil { offer() != null }
        assertEquals("Ticket 1 jour", offer()!!.text.toString())
        offer()!!.performClick()

        val started = shadowOf(station).nextStartedActivity
        assertEquals(SubscribeActivity::class.java.name, started.component!!.className)
        assertEquals(2L, started.getOffer().id)
        // An empty trip list shows that tapping the bike led only to the offer and not to a
        // rental.
        assertTrue(state().trips(rider.accountId).isEmpty())
    }
}
