/*
 * Checks bike rental and booking end to end under Robolectric. Each test signs a rider in, gives
 * them a subscription and a paid state through TripEndScreenTest's helpers, reaches a station
 * through MapStart, and then reads both the screen and the server state. The release test also
 * runs the released-bike dialog's countdown on the main looper to see the app go back to the map.
 * The booking test adds a reward rule for booking and removes it in a finally block so that it
 * never reaches other tests.
 */
package com.telmerio.vls.app.station

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.booking.dialog.BookingRewardsDialog
import app.booking.dialog.FreeBikeDialog
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.location.FusedLocationProviderClient
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.map.MapStart
import com.telmerio.vls.app.map.MapStart.idleUntil
import com.telmerio.vls.app.navigation.NavigationActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration
import java.util.UUID

/**
 * Renting a bike: a signed-in rider with a current subscription and a valid card stands at a
 * station, opens it with the map's main button and taps a bike; the bike is released, the trip starts on the
 * server and the map counts its time. Booking one from its row's menu holds it for the rider.
 */
@RunWith(RobolectricTestRunner::class)
class BikeReleaseTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @After
    fun tearDown() {
        // Sets the device location back to null after each test, so a position set during one test
        // is not where the next one starts.
        FusedLocationProviderClient.setDeviceLocation(null)
    }

    @Test
    fun aTappedBikeIsReleasedForTheRider() {
        val rider = RiderSession(app).signIn()
        TripEndScreenTest.addSubscription(rider.accountId, rider.email)
        TripEndScreenTest.state().setPaid(rider.accountId, true)
        val station = MapStart.tapBikeAtPlaceDArmes()

        // Looked up again on each poll, because the dialog fragment is added only after the
        // release succeeds.
        val free = { station.supportFragmentManager.fragments.filterIsInstance<FreeBikeDialog>().firstOrNull() }
        idleUntil { free() != null }
        // single() also asserts that exactly one trip exists for the rider.
        val trip = TripEndScreenTest.state().trips(rider.accountId).single()
        assertEquals("STARTED", trip.path("status").asText())
        // Any bike numbered 1009 through 1019 may be released, so only the range is checked.
        assertTrue(trip.path("bikeNumber").asInt() in 1009..1019)
        assertEquals(2, trip.path("startStation").asInt())
        // the bike's stand, then after the countdown the map
        val message = free()!!.requireView().findViewById<TextView>(R.id.messageTextView).text.toString()
        // Formatting bike_is_free with an empty last argument gives the text up to where the stand
        // is filled in, so it works as a prefix. No "%" left in the message shows that every
        // placeholder was formatted.
        assertTrue(message, message.startsWith(app.getString(R.string.bike_is_free, app.getString(R.string.product_name), "")) && !message.contains("%"))
        // Drains the activities started so far, so the check after the countdown sees only the
        // activity started by the countdown.
        while (shadowOf(station).nextStartedActivity != null) Unit
        // Advances the main looper 11 seconds in Robolectric's clock, so the countdown's delayed
        // work runs without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(NavigationActivity::class.java.name, shadowOf(station).nextStartedActivity.component!!.className)

        // back on the map, the ongoing trip's counter runs
        val (_, reopened) = MapStart.start()
        val counter = reopened.requireView().findViewById<TextView>(R.id.ongoingTripCounterTextView)
        // A counter made only of digits and colons means the ongoing trip's time is shown, not a
        // placeholder text.
        idleUntil { counter.text.matches(Regex("[0-9:]+")) }
        assertTrue(counter.text.matches(Regex("[0-9:]+")))
    }

    @Test
    fun aBikeBookedFromItsMenuIsHeldForTheRider() {
        val rider = RiderSession(app).signIn()
        TripEndScreenTest.addSubscription(rider.accountId, rider.email)
        TripEndScreenTest.state().setPaid(rider.accountId, true)
        // A reward balance of 30 for the booking dialog, set alongside the rule below, which
        // rewards a booking with 5.
        TripEndScreenTest.state().setRewardBalance(rider.accountId, 30)
        // An enabled BIKE_BOOKING rule for this contract, with a random id, so the finally block
        // removes exactly this rule.
        val rule = ObjectMapper().createObjectNode().put("id", UUID.randomUUID().toString()).put("contractName", "luxembourg")
            .put("name", "BIKE_BOOKING").put("type", "RULE").put("i18nKey", "bike_booking").put("enable", true).put("reward", 5)
        TripEndScreenTest.state().addRewardConfiguration(rule)
        try {
            val station = MapStart.openStation("GARE CENTRALE")
            MapStart.bikeRows(station).first().findViewById<View>(R.id.bikeMenuButton).performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            // The row's menu is driven by calling its item-click listener with the bookBike item,
            // which is what a tap on that item delivers.
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.bookBike))
            idleUntil { ShadowDialog.getLatestDialog() is BookingRewardsDialog }
            val progress = app.getString(R.string.booking_bike_in_progress, app.getString(R.string.product_name))
            // Searches the decor view of every shown dialog for the in-progress text, so the check
            // passes whichever dialog carries it.
            assertTrue(ShadowDialog.getShownDialogs().any { d ->
                ArrayList<View>().also { d.window!!.decorView.findViewsWithText(it, progress, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() })
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()

            // Waits for the booking to appear in the server state before looking at the rows,
            // which update from it.
            idleUntil { TripEndScreenTest.state().bookings(rider.accountId).isNotEmpty() }
            val booked = app.getString(R.string.booked_by_me, app.getString(R.string.product_name))
            // Any shown row with the booked_by_me text counts; which row the booked bike is in is
            // not checked.
            val shown = { MapStart.bikeRows(station).map { it.findViewById<TextView>(R.id.bookingStatusTextView) }.any { it.isShown && it.text == booked } }
            idleUntil(done = shown)
            assertTrue(shown())
        } finally {
            // Runs even when an assertion fails, so the added rule never stays in the server
            // state.
            TripEndScreenTest.state().removeRewardConfiguration(rule)
        }
    }
}
