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
        state().addTransaction(rider.accountId, json().createObjectNode().put("id", transaction.toString()))
        state().addSale(rider.accountId, tripSale(rider.accountId, transaction))

        val level = openLevel("PAYMENT_METHODS")
        idleUntil { titles(level).size == 2 }
        row(level, 1).performClick()
        idleUntil { sale(level) != null }
        sale(level)!!.findViewById<View>(R.id.download_button).performClick()

        idleUntil { state().processes(rider.accountId).isNotEmpty() }
        assertEquals("CREATE_SALESFORCE_CASE", state().processes(rider.accountId).single().path("type").asText())
    }

    @Test
    fun anAmountDisagreementIsFiledFromTheTripsDetail() {
        val rider = RiderSession(app).signIn()
        state().addSale(rider.accountId, tripSale(rider.accountId, UUID.randomUUID()))

        val level = openLevel("PAST_TRIP")
        idleUntil { titles(level).size == 2 }
        row(level, 0).performClick()
        idleUntil { sale(level) != null }
        sale(level)!!.performClick()
        idleUntil { level.findViewById<TextView>(R.id.selfCareAmountDisagreeTripDepartureStationText) != null }
        assertEquals("Gare", level.findViewById<TextView>(R.id.selfCareAmountDisagreeTripDepartureStationText).text.toString())

        level.findViewById<View>(R.id.selfCareAmountDisagreeDetailOtherButton).performClick()
        idleUntil { state().processes(rider.accountId).isNotEmpty() }
        assertEquals("CREATE_SALESFORCE_CASE", state().processes(rider.accountId).single().path("type").asText())
    }

    @Test
    fun theArrivalStationOfATripIsCorrected() {
        val rider = RiderSession(app).signIn()
        state().addSale(rider.accountId, tripSale(rider.accountId, UUID.randomUUID()))

        val level = openLevel("PAST_TRIP")
        idleUntil { titles(level).size == 2 }
        // The stations are on the device, as the map saves them when it shows them.
        ((app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl).openDataService().getAllStations().blockingLast()
        row(level, 0).performClick()
        idleUntil { sale(level) != null }
        sale(level)!!.performClick()
        idleUntil { level.findViewById<TextView>(R.id.selfCareAmountDisagreeTripDepartureStationText)?.text?.toString() == "Gare" }
        level.findViewById<View>(R.id.selfCareAmountDisagreeDetailStationButton).performClick()

        // The stations load into the arrival field; the rider picks one other than the recorded one.
        val arrival = { level.findViewById<AutoCompleteTextView>(R.id.arrivalStationEditText) }
        idleUntil { (arrival()?.adapter?.count ?: 0) > 0 }
        val stations = ListView(level).apply { adapter = arrival().adapter }
        val other = (0 until stations.count).first { stations.getItemAtPosition(it) != "Place d'Armes" }
        arrival().onItemClickListener.onItemClick(stations, null, other, other.toLong())
        level.findViewById<View>(R.id.validateButton).performClick()

        idleUntil { level.findViewById<View>(R.id.textViewResult) != null }
        val case = state().processes(rider.accountId).single()
        assertTrue(case.path("parameters").path("arrivalStationNumber").isNumber)
    }

    private fun sale(level: SelfCareListActivity): View? =
        level.findViewById<RecyclerView>(R.id.selfCareSaleRecyclerView)?.getChildAt(0)?.takeIf { it.findViewById<View>(R.id.download_button) != null }

    companion object {
        private val mapper = ObjectMapper()

        fun json() = mapper

        /** The stand-in server the tests run against (StandInNetwork starts it once per test JVM). */
        fun state(): State = (StandInNetwork::class.java.getDeclaredField("server")
            .apply { isAccessible = true }.get(null) as StandInServer).state()

        /** A paid trip sale of the account (the sales endpoint's JSON shape), from Gare to Place d'Armes. */
        fun tripSale(account: UUID, transaction: UUID): ObjectNode {
            val sale = mapper.createObjectNode()
                .put("id", UUID.randomUUID().toString()).put("contractCode", "luxembourg")
                .put("accountId", account.toString()).put("subscriptionId", UUID.randomUUID().toString())
                .put("nature", "CONSUMPTION").put("date", System.currentTimeMillis() - 86_400_000L)
                .put("amount", 150).put("direction", "DEBIT").put("status", "PAID")
                .put("transactionId", transaction.toString())
            val info = sale.putObject("saleAdditionnalInfo").put("id", "1").put("type", "TRIP")
            info.putObject("additionalInfos")
                .put("id", UUID.randomUUID().toString()).put("movementRef", "M-1")
                .put("subscriptionId", UUID.randomUUID().toString()).put("subscriptionRef", "S-1")
                .put("status", "FINISHED").put("bikeNumber", 12).put("startStation", 1).put("endStation", 2)
                .put("startStationName", "Gare").put("endStationName", "Place d'Armes").put("duration", 15)
                .put("startDateTime", "2026-12-01T10:00:00").put("endDateTime", "2026-12-01T10:15:00")
                .put("price", 150).put("reducedPrice", 150)
            return sale
        }
    }
}
