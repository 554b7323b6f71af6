/*
 * Brings a trip's end to the main shell the way a device would. A RIDE_END message is fed to
 * MessagesService, the notification it posts is taken from the NotificationManager, and that
 * notification's intent is handed to the launched shell. tripEnded does all this, then returns the
 * TripEndDialog once its offer line has loaded; it also sets the lateinit rider, so every test
 * calls it before reading rider. The tests then touch the dialog's buttons and check the ratings
 * and processes recorded in the server state.
 */
package com.telmerio.vls.app.trips.end

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.StandInNetwork
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.telmerio.vls.app.messages.MessagesService
import com.telmerio.vls.di.SingletonComponentImpl
import com.telmerio.vls.di.StartBindings
import dagger.hilt.internal.GeneratedComponentManager
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.navigation.NavigationFragment
import com.telmerio.vls.luxembourg.R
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import dialogs.LearnMoreRewardsDialog
import standin.server.StandInServer
import standin.server.State
import tripdefects.TripDefectsDialog
import java.util.UUID

/**
 * The end of a trip as the main shell gets it (a RIDE_END push, its notification tapped): the trip-end
 * dialog with the trip and its subscription's offer; recommending rates the trip, not
 * recommending opens the defect report of the bike, whose defect goes with the rating.
 */
@RunWith(RobolectricTestRunner::class)
class TripEndScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A fresh id in each test instance; rideEnd sends it, and the rating test expects it back.
     */
    private val trip = UUID.randomUUID()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun theEndedTripIsShownAndRecommendingRatesIt() {
        val dialog = tripEnded()

        // The offer line joins the offer's title with the displayRef that addSubscription gives
        // every record.
        assertEquals(app.getString(R.string.text_and_subscription_number, "Abonnement annuel", "S-42"),
            dialog.requireView().findViewById<TextView>(R.id.tripOfferTitleTextView).text.toString())
        // Glacis is the arrivalStationName of the pushed message.
        assertEquals("Glacis", dialog.requireView().findViewById<TextView>(R.id.tripEndStationTextView).text.toString())
        RiderSession.touchScrolledTo(dialog.requireView().findViewById(R.id.tripRecommendButton))
        // Reads the message of the latest AlertDialog, or null while none is shown.
        val rated = { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() } }
        idleUntil { rated() == app.getString(R.string.trip_rated_message) }

        assertEquals(app.getString(R.string.trip_rated_message), rated())
        val rating = state().tripRatings(rider.accountId).single()
        // Bike 1001 comes from the pushed message's bikeNum.
        assertEquals(listOf(trip.toString(), "1001", "true"), listOf("tripId", "bikeId", "recommended").map { rating.path(it).asText() })
    }

    @Test
    fun notRecommendingReportsADefectOfTheBike() {
        val dialog = tripEnded()

        RiderSession.touchScrolledTo(dialog.requireView().findViewById(R.id.tripDontRecommendButton))
        // The defects dialog is found by the tag TripEvmeLiaDialog in the activity's fragment
        // manager.
        val defects = { dialog.requireActivity().supportFragmentManager.findFragmentByTag("TripEvmeLiaDialog") as TripDefectsDialog? }
        val list = { defects()?.view?.findViewById<RecyclerView>(R.id.defectListView) }
        // Waits for both the two items and a bound holder at position 0, because the touch below
        // needs a laid-out row.
        idleUntil { list()?.adapter?.itemCount == 2 && list()!!.findViewHolderForAdapterPosition(0) != null }
        // a mechanical bike: the electric bikes' defect is not offered
        assertEquals(2, list()!!.adapter!!.itemCount)
        RiderSession.touchScrolledTo(list()!!.findViewHolderForAdapterPosition(0)!!.itemView)
        RiderSession.touchScrolledTo(defects()!!.requireView().findViewById(R.id.validateButton))
        // The rating is recorded once validate goes through, so the wait ends on the first one.
        idleUntil { state().tripRatings(rider.accountId).isNotEmpty() }

        // One process is recorded for the account along with the rating.
        assertEquals(1, state().processes(rider.accountId).size)
        // FLAT_TYRE is the cdrCode of the first defect listed.
        assertEquals("FLAT_TYRE", state().tripRatings(rider.accountId).single().path("cdrCode").asText())
    }

    /** part: content (the small dialogs): the trip's details explain the rewards, only the enabled ones. */
    @Test
    fun theDetailsExplainTheEnabledRewards() {
        // Two rule configurations for the luxembourg contract: RATE_BIKE enabled and TRIP_BONUS
        // disabled, each worth 5.
        val rules = listOf("RATE_BIKE" to true, "TRIP_BONUS" to false).map { (name, enabled) ->
            json.createObjectNode().put("id", UUID.randomUUID().toString()).put("contractName", "luxembourg")
                .put("name", name).put("type", "RULE").put("i18nKey", name.lowercase()).put("enable", enabled).put("reward", 5)
        }
        // Added before tripEnded, so they are already on the server when the dialog loads its
        // configuration.
        rules.forEach(state()::addRewardConfiguration)
        try {
            val dialog = tripEnded()

            RiderSession.touchScrolledTo(dialog.requireView().findViewById(R.id.tripDetailsTextView))
            val list = { (ShadowDialog.getLatestDialog() as? LearnMoreRewardsDialog)?.findViewById<RecyclerView>(R.id.rewardsConfigurationList) }
            idleUntil { (list()?.adapter?.itemCount ?: 0) > 0 }
            // Measured and laid out at 1080×1920 by hand, because the RecyclerView has no children
            // before a layout pass and childCount would be 0.
            list()!!.measure(0, 0)
            list()!!.layout(0, 0, 1080, 1920)
            val titles = (0 until list()!!.childCount).map { list()!!.getChildAt(it).findViewById<TextView>(R.id.rewardTitleTextView).text.toString() }
            assertTrue(titles.toString(), app.getString(R.string.reward_rate_bike) in titles)
            // The bonus-station title must not appear while TRIP_BONUS is disabled.
            assertFalse(titles.toString(), app.getString(R.string.reward_parking_bike_bonus_station, app.getString(R.string.product_name)) in titles)
        } finally {
            // The state hangs off a static field, so the rules are removed here or later tests
            // would still see them.
            rules.forEach(state()::removeRewardConfiguration)
        }
    }

    private lateinit var rider: RiderSession

    /** The signed-in rider's trip on bike 1001 ends: its RIDE_END push is shown, and the rider taps it. */
    private fun tripEnded(): TripEndDialog {
        // Sets the class's rider, which the tests read afterwards.
        rider = RiderSession(app).signIn()
        // The subscription's id goes into the push data, so the dialog can load that subscription.
        val subscription = addSubscription(rider.accountId, rider.email)
        val shell = RiderSession.launchShell(app)
        val navigation = { shell.get().supportFragmentManager.findFragmentById(R.id.navigationFragment) as NavigationFragment? }
        // The app behaviour is read from the Hilt singleton component, reached by casting the
        // application.
        val behavior = StartBindings.appBehavior((app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl)
        // The message is delivered only after the navigation fragment has a view and the app
        // behaviour is initialised.
        idleUntil { navigation()?.view != null && behavior.isInitialized() }
        // Each rideEnd entry goes into the intent as a string extra, next to the notification
        // title and type RIDE_END; startCommand hands the intent to the service.
        Robolectric.buildService(MessagesService::class.java, Intent(FirebaseMessagingService.ACTION_MESSAGE)
            .putExtra("gcm.notification.title", "Trip ended").putExtra("type", "RIDE_END")
            .apply { rideEnd(rider, subscription, trip).forEach { (key, value) -> putExtra(key, value.toString()) } }).create().startCommand(0, 1)
        // The last notification in the tray is the one the message just posted.
        val tray = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // The notification's saved intent is delivered to the shell as a new intent, as a tap on
        // it would do.
        shell.newIntent(shadowOf(tray.contentIntent).savedIntent)
        val dialog = { navigation()!!.childFragmentManager.findFragmentByTag(TripEndDialog::class.java.name) as TripEndDialog? }
        val offer = { dialog()?.view?.findViewById<TextView>(R.id.tripOfferTitleTextView)?.text?.toString().orEmpty() }
        // the offer line once the subscription is loaded (both its forms name the subscription)
        idleUntil { offer().contains("S-42") }
        return dialog()!!
    }

    companion object {
        /**
         * One ObjectMapper builds every node in these tests.
         */
        private val json = ObjectMapper()

        /** A RIDE_END message's data: the rider's trip [trip] on bike 1001, from 1 - Gare to Glacis, 1.50 and 2 points. */
        fun rideEnd(rider: RiderSession, subscription: UUID, trip: UUID): Map<String, Any> = System.currentTimeMillis().let { now -> mapOf(
            "email" to rider.email, "subscriptionId" to subscription.toString(), "subscriber" to "S-42",
            "kiwiTripId" to "T-7", "tripId" to trip.toString(), "departureStationNum" to 1, "departureStationName" to "1 - Gare",
            "outComingTime" to now - 600_000, "arrivalStationNum" to 2, "arrivalStationName" to "Glacis", "inComingTime" to now,
            "bikeNum" to 1001, "invoiceAmount" to 150, "isBonus" to false, "motorized" to false, "batteryChargeLevel" to 0,
            "rewardsSpent" to 0, "rewardsEarned" to 2, "invoiceTotalAmount" to 150, "invoiceReductionAmount" to 0,
            "rewardsTotal" to 2, "duration" to 10) }

        /**
         * Reads StandInNetwork's private static field server by reflection and returns that
         * server's state.
         */
        fun state(): State = (StandInNetwork::class.java.getDeclaredField("server")
            .apply { isAccessible = true }.get(null) as StandInServer).state()

        /** A current subscription (offer 1) of the account, as the subscribe process records it. */
        fun addSubscription(account: UUID, email: String): UUID {
            val id = UUID.randomUUID()
            val now = System.currentTimeMillis()
            // A long-term record on badge 0 with displayRef S-42, which the tests' offer line
            // expects.
            val sub = json.createObjectNode().put("id", id.toString()).putNull("externalRef").putNull("externalSrc")
                .put("displayRef", "S-42").put("accountEmail", email).put("accountId", account.toString())
                .put("contractCode", "luxembourg").put("type", "LT").put("badgeId", 0).put("isLocked", false)
            // One period of offer 1 that started a day ago and runs 300 more days, with no renewal
            // details.
            sub.putArray("periods").addObject().put("id", UUID.randomUUID().toString()).put("subscriptionId", id.toString())
                .put("offerId", 1).putNull("renewalDetails").put("validityStart", now - 86_400_000L)
                .put("validityEnd", now + 300L * 86_400_000L)
            // The state's private addSubscription(UUID, ObjectNode) is called by reflection to
            // store the record under the account.
            state().javaClass.getDeclaredMethod("addSubscription", UUID::class.java, ObjectNode::class.java)
                .apply { isAccessible = true }.invoke(state(), account, sub)
            return id
        }
    }
}
