/*
 * Exercises the self-care sale screens under Robolectric, fed with sales and transactions written
 * into the StandInServer State. tripSale builds the sale JSON that the lists show, and each test
 * changes it by overwriting fields before adding it. sale() finds the first row of the sale list
 * once that row carries a download button. Each test navigates with the shared helpers, taps down
 * to a sale, then reads the processes or result text the server and screen produced. The
 * companion's json() and state() are also used by SelfCareAccountScreensTest, and addSubscription
 * comes from there.
 */
package com.telmerio.vls.app.selfcare

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.StandInNetwork
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.selfcare.SelfCareAccountScreensTest.Companion.addSubscription
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.levelFromDrawer
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.openLevel
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.row
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.titles
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.di.SingletonComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer
import standin.server.State
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * The self-care sale lists, each reached from its question's level: the payment proof of a paid
 * trip (the proof is fetched and a case filed through the processes endpoint) and the amount a
 * rider disagrees with (the trip's detail, then a case filed and the result screen).
 */
@RunWith(RobolectricTestRunner::class)
class SelfCareSalesScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        RiderSession.prepare(app)
    }

    @Test
    fun thePaymentProofOfAPaidTripIsFetchedAndItsCaseFiled() {
        val rider = RiderSession(app).signIn()
        val transaction = UUID.randomUUID()
        // A transaction whose id matches the paid sale's transactionId, so that sale has a proof
        // to fetch.
        state().addTransaction(rider.accountId, json().createObjectNode().put("id", transaction.toString()))
        state().addSale(rider.accountId, tripSale(rider.accountId, transaction))
        // An unpaid trip and a refund have no payment proof.
        state().addSale(rider.accountId, tripSale(rider.accountId, UUID.randomUUID()).put("status", "TO_INVOICE"))
        state().addSale(rider.accountId, tripSale(rider.accountId, UUID.randomUUID()).put("direction", "CREDIT"))

        val level = levelFromDrawer(R.string.selfcare_payment_method)
        // The payment level offers two questions; row 1 leads to the sale list with proofs.
        idleUntil { titles(level).size == 2 }
        row(level, 1).performClick()
        idleUntil { sale(level) != null }
        // Of the three sales added, only the paid debit sale makes a row.
        assertEquals(1, level.findViewById<RecyclerView>(R.id.selfCareSaleRecyclerView).adapter!!.itemCount)
        // The download fetches the proof and files the case, which the wait below detects in the
        // account's processes.
        sale(level)!!.findViewById<View>(R.id.download_button).performClick()

        idleUntil { state().processes(rider.accountId).isNotEmpty() }
        assertEquals("CREATE_SALESFORCE_CASE", state().processes(rider.accountId).single().path("type").asText())
    }

    @Test
    fun anAmountDisagreementIsFiledFromTheTripsDetail() {
        val rider = RiderSession(app).signIn()
        state().addSale(rider.accountId, tripSale(rider.accountId, UUID.randomUUID()))

        // The PAST_TRIP level is opened directly, without the hub.
        val level = openLevel("PAST_TRIP")
        idleUntil { titles(level).size == 2 }
        // Row 0 of PAST_TRIP is the amount disagreement, the order SelfCareListScreenTest checks.
        row(level, 0).performClick()
        idleUntil { sale(level) != null }
        sale(level)!!.performClick()
        idleUntil { level.findViewById<TextView>(R.id.selfCareAmountDisagreeTripDepartureStationText) != null }
        // "Gare" is the startStationName that tripSale writes into the trip.
        assertEquals("Gare", level.findViewById<TextView>(R.id.selfCareAmountDisagreeTripDepartureStationText).text.toString())

        // The "other" button files the case straight away, with no further form.
        level.findViewById<View>(R.id.selfCareAmountDisagreeDetailOtherButton).performClick()
        idleUntil { state().processes(rider.accountId).isNotEmpty() }
        assertEquals("CREATE_SALESFORCE_CASE", state().processes(rider.accountId).single().path("type").asText())
    }

    @Test
    fun theArrivalStationOfATripIsCorrected() {
        val rider = RiderSession(app).signIn()
        state().addSale(rider.accountId, tripSale(rider.accountId, UUID.randomUUID()))

        val level = levelFromDrawer(R.string.selfcare_question_past_trip)
        idleUntil { titles(level).size == 2 }
        // The stations are on the device, as the map saves them when it shows them.
        ((app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl).openDataService().getAllStations().blockingLast()
        row(level, 0).performClick()
        idleUntil { sale(level) != null }
        sale(level)!!.performClick()
        // The wait is on the station name itself, not merely on the view existing.
        idleUntil { level.findViewById<TextView>(R.id.selfCareAmountDisagreeTripDepartureStationText)?.text?.toString() == "Gare" }
        level.findViewById<View>(R.id.selfCareAmountDisagreeDetailStationButton).performClick()

        // The stations load into the arrival field; the rider picks one other than the recorded one.
        val arrival = { level.findViewById<AutoCompleteTextView>(R.id.arrivalStationEditText) }
        idleUntil { (arrival()?.adapter?.count ?: 0) > 0 }
        // A throwaway ListView holding the field's adapter; it serves only to read the items and
        // as the parent passed to the click listener.
        val stations = ListView(level).apply { adapter = arrival().adapter }
        // Index of the first station other than Place d'Armes, the arrival recorded in tripSale;
        // first throws if none differs.
        val other = (0 until stations.count).first { stations.getItemAtPosition(it) != "Place d'Armes" }
        // Calls the field's listener directly, as picking from the dropdown would.
        arrival().onItemClickListener.onItemClick(stations, null, other, other.toLong())
        level.findViewById<View>(R.id.validateButton).performClick()

        // The trip's bike stands at none of the stations: a paid trip, no incident found.
        idleUntil { level.findViewById<View>(R.id.textViewResult) != null }
        assertEquals(app.getString(R.string.selfcare_amount_disagree_result_6_paid_noincident),
            level.findViewById<TextView>(R.id.textViewResult).text.toString())
        val case = state().processes(rider.accountId).single()
        // The filed case carries the picked arrival station as a number.
        assertTrue(case.path("parameters").path("arrivalStationNumber").isNumber)
    }

    @Test
    fun aTripStillUnderWayIsListedAmongTheSalesToDispute() {
        val rider = RiderSession(app).signIn()
        state().addSale(rider.accountId, tripSale(rider.accountId, UUID.randomUUID()))
        // The server sends a trip under way without its end (no endDateTime), its sale not yet invoiced.
        val underWay = tripSale(rider.accountId, UUID.randomUUID()).put("status", "TO_INVOICE").put("date", System.currentTimeMillis())
        (underWay.path("saleAdditionnalInfo").path("additionalInfos") as ObjectNode).put("status", "STARTED").remove("endDateTime")
        state().addSale(rider.accountId, underWay)

        val level = levelFromDrawer(R.string.selfcare_question_past_trip)
        idleUntil { titles(level).size == 2 }
        // Row 0 is tapped by a touch at its centre rather than performClick.
        RiderSession.touchAtCentre(row(level, 0))
        val sales = { level.findViewById<RecyclerView>(R.id.selfCareSaleRecyclerView) }
        // Waits until both sales are counted and the first row is bound with its download button.
        idleUntil { sales()?.adapter?.itemCount == 2 && sale(level) != null }
        assertEquals(2, sales()?.adapter?.itemCount)
        // Newest first: the trip under way, unpaid, with its start and no end hour.
        assertEquals(app.getString(R.string.unpaid), sale(level)!!.findViewById<TextView>(R.id.status_text).text.toString())
        // With no endDateTime, the end-hour text is empty.
        assertEquals("", sale(level)!!.findViewById<TextView>(R.id.bottom_end_text).text.toString())
    }

    @Test
    fun theReceiptOfASubscriptionPeriodIsFetchedAndItsCaseFiled() {
        val rider = RiderSession(app).signIn()
        // addSubscription returns the subscription node, whose only period this sale pays for.
        val subscription = addSubscription(rider.accountId, rider.email)
        val period = subscription.path("periods")[0]
        val paid = json().createObjectNode().put("id", UUID.randomUUID().toString()).put("contractCode", "luxembourg")
            .put("accountId", rider.accountId.toString()).put("subscriptionId", subscription.path("id").asText())
            .put("nature", "SUBSCRIPTION").put("date", System.currentTimeMillis()).put("amount", 1800).put("direction", "DEBIT").put("status", "PAID")
        // The sale's additional info has type PERIOD and the period's id, and embeds the period
        // node itself as additionalInfos.
        paid.putObject("saleAdditionnalInfo").put("id", period.path("id").asText()).put("type", "PERIOD").set<ObjectNode>("additionalInfos", period)
        state().addSale(rider.accountId, paid)

        val level = levelFromDrawer(R.string.selfcare_question_subscriptions)
        // With a subscription present, the subscriptions level lists three questions; the receipt
        // question is picked by its title.
        idleUntil { titles(level).size == 3 }
        row(level, titles(level).indexOf(app.getString(R.string.selfcare_question_subscription_proof))).performClick()
        idleUntil { sale(level) != null }

        // The row shows the period; its receipt is fetched and the case filed for the subscription.
        assertEquals(SimpleDateFormat("dd/MM/yyyy").format(Date(period.path("validityEnd").asLong())),
            sale(level)!!.findViewById<TextView>(R.id.top_end_text).text.toString())
        sale(level)!!.findViewById<View>(R.id.download_button).performClick()
        idleUntil { state().processes(rider.accountId).isNotEmpty() }
        val case = state().processes(rider.accountId).single()
        assertEquals("CREATE_SALESFORCE_CASE", case.path("type").asText())
        // Only checks that the subscriptionId parameter ends with the subscription's id.
        assertTrue(case.path("parameters").path("subscriptionId").asText().endsWith(subscription.path("id").asText()))
    }

    /**
     * Null until the list exists and its first row holds a download button, so waits on it skip
     * rows without one.
     */
    private fun sale(level: SelfCareListActivity): View? =
        level.findViewById<RecyclerView>(R.id.selfCareSaleRecyclerView)?.getChildAt(0)?.takeIf { it.findViewById<View>(R.id.download_button) != null }

    companion object {
        /**
         * One mapper shared by all tests and by json().
         */
        private val mapper = ObjectMapper()

        fun json() = mapper

        /** The stand-in server the tests run against (StandInNetwork starts it once per test JVM). */
        fun state(): State = (StandInNetwork::class.java.getDeclaredField("server")
            .apply { isAccessible = true }.get(null) as StandInServer).state()

        /** A paid trip sale of the account (the sales endpoint's JSON shape), from Gare to Place d'Armes. */
        fun tripSale(account: UUID, transaction: UUID): ObjectNode {
            // A debit of amount 150, paid, dated one day (86,400,000 ms) before now; the
            // transaction id links it to a transaction the caller may add.
            val sale = mapper.createObjectNode()
                .put("id", UUID.randomUUID().toString()).put("contractCode", "luxembourg")
                .put("accountId", account.toString()).put("subscriptionId", UUID.randomUUID().toString())
                .put("nature", "CONSUMPTION").put("date", System.currentTimeMillis() - 86_400_000L)
                .put("amount", 150).put("direction", "DEBIT").put("status", "PAID")
                .put("transactionId", transaction.toString())
            // The additional info has type TRIP and id "1"; its nested trip runs bike 12 from
            // station 1, named Gare, to station 2, named Place d'Armes, with status FINISHED.
            val info = sale.putObject("saleAdditionnalInfo").put("id", "1").put("type", "TRIP")
            info.putObject("additionalInfos")
                .put("id", UUID.randomUUID().toString()).put("movementRef", "M-1")
                .put("subscriptionId", UUID.randomUUID().toString()).put("subscriptionRef", "S-1")
                .put("status", "FINISHED").put("bikeNumber", 12).put("startStation", 1).put("endStation", 2)
                .put("startStationName", "Gare").put("endStationName", "Place d'Armes").put("duration", 15)
                .put("startDateTime", "2026-12-01T10:00:00").put("endDateTime", "2026-12-01T10:15:00")
                .put("price", 150).put("reducedPrice", 150)
            // Returned unsaved, so callers can overwrite status, direction or date before adding
            // it to the state.
            return sale
        }
    }
}
