/*
 * Covers the trip history screen that the drawer opens, with trips written straight into the
 * server state by riderWithTodaysTrip. The tests wait on the list's view holders because the list
 * fills after a network answer. One test watches the trips request through the static
 * State.answering hook. Another holds the trips answer with RiderSession.holdingAnswers and
 * releases it only after the screen is left. The state() helper reaches the server through
 * StandInNetwork's private static field.
 */
package com.telmerio.vls.app.trips

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.trips.details.TripActivity
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.data.StandInNetwork
import standin.server.StandInServer
import standin.server.State
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.function.Consumer

/**
 * The trip history from the drawer: today's trip under the "today" header; it opens its detail; a trip
 * three weeks old is listed too; with no trip, an empty list. Left before its list answers, the list
 * reaches no destroyed screen.
 */
@RunWith(RobolectricTestRunner::class)
class TripsScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun todaysTripIsListedUnderTodayAndOpensItsDetail() {
        val rider = riderWithTodaysTrip()

        // openFromDrawer returns the shown fragment, cast to TripsFragment to reach its view.
        val fragment = rider.openFromDrawer(R.id.nav_trips) as TripsFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.listView)
        // Position 0 is the "today" header and position 1 today's trip, so a holder at 1 means the
        // trip is bound.
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }

        assertEquals(app.getString(R.string.trip_today),
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textView).text.toString())
        RiderSession.touchAtCentre(list.findViewHolderForAdapterPosition(1)!!.itemView)
        // The touch fires TripActivity's intent, which is then built by hand.
        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(TripActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(TripActivity::class.java, started).setup().get()
        val end2 = detail.findViewById<TextView>(R.id.tripEndStationTextView)
        // The end station name loads after the detail opens, so it is waited for.
        idleUntil { end2.text.toString() == "PLACE D'ARMES" }
        // the station's name as the open data give it (station 2)
        assertEquals("PLACE D'ARMES", end2.text.toString())
    }

    /** With a trip today, a trip three weeks old still gets its row, under its "n weeks" header. */
    @Test
    fun aTripThreeWeeksOldIsListedBesideTodaysTrip() {
        val fragment = riderWithTodaysTrip(21).openFromDrawer(R.id.nav_trips) as TripsFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.listView)
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }

        // The row shows its date as dd.MM.yy in the default locale, 21 days back.
        val old = SimpleDateFormat("dd.MM.yy", Locale.getDefault()).format(Date(System.currentTimeMillis() - 21 * 86_400_000L))
        // Rows run: today header 0, today's trip 1, the weeks header 2, the old trip 3.
        assertEquals(old, list.findViewHolderForAdapterPosition(3)?.itemView?.findViewById<TextView>(R.id.tripDateTextView)?.text?.toString())
    }

    /** A rider with no trip yet gets the (empty) list, not the loading bar's network error. */
    @Test
    fun aRiderWithNoTripGetsAnEmptyListNotAnError() {
        // Counts down once the trips request has been answered.
        val asked = CountDownLatch(1)
        // State.answering is called with each request path; only the account's trips path releases
        // the latch.
        State.answering = Consumer { if (it.matches(Regex("/contracts/[^/]+/accounts/[^/]+/trips"))) asked.countDown() }
        try {
            val fragment = RiderSession(app).signIn().openFromDrawer(R.id.nav_trips) as TripsFragment
            val bar = fragment.requireView().findViewById<View>(R.id.loadingBar)
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.listView)
            // the bar shows from the request on; the answer hides it, or leaves its error shown
            idleUntil { asked.count == 0L && bar.visibility == View.GONE }
            assertEquals(View.GONE, bar.visibility)
            assertTrue(list.isShown)
        } finally {
            // answering is static, so it is reset here, or later tests would still run this hook.
            State.answering = Consumer { }
        }
    }

    /** The drawer leaves the trips screen before its list answers: the late list reaches no destroyed screen. */
    @Test
    fun leavingBeforeTheListArrivesCrashesNothing() {
        val rider = riderWithTodaysTrip()
        // The trips answer is held until release is called.
        RiderSession.holdingAnswers(Regex("/contracts/[^/]+/accounts/[^/]+/trips")) { release ->
            val fragment = rider.openFromDrawer(R.id.nav_trips)
            // The call leaves the screen, then releases the answer and returns any throwable
            // caught; the list must be empty.
            assertEquals(emptyList<Throwable>(), RiderSession.leaveForPaymentsThenRelease(fragment.requireActivity(), release))
        }
    }

    /** A signed-in rider with one trip ended today, at PLACE D'ARMES, and one started each of [daysAgo] days ago. */
    private fun riderWithTodaysTrip(vararg daysAgo: Int): RiderSession {
        val rider = RiderSession(app).signIn()
        // ISO timestamps with milliseconds and offset, written in UTC.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val end = Date()
        // ten minutes long, but starting today even just after midnight
        val midnight = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
        }.timeInMillis
        // Today's trip ends now and starts ten minutes earlier, but never before local midnight:
        // at 00:04 it starts at 00:00 and lasts four minutes, so it still counts as today.
        val trips = listOf(maxOf(end.time - 600_000, midnight) to end.time) +
            daysAgo.map { (end.time - it * 86_400_000L).let { start -> start to start + 600_000 } }
        // Every trip gets a fresh id and the same bike and stations, so only its times tell them
        // apart.
        for ((start, stop) in trips) state().addTrip(rider.accountId, ObjectMapper().createObjectNode().put("id", UUID.randomUUID().toString())
            .put("movementRef", "M-42").put("status", "FINISHED").put("bikeNumber", 7)
            .put("startDateTime", format.format(Date(start))).put("endDateTime", format.format(Date(stop)))
            .put("startStation", 1).put("startStationName", "Gare").put("endStation", 2).put("endStationName", "PLACE D'ARMES")
            .put("duration", 10).put("price", 0))
        return rider
    }

    /**
     * Reads StandInNetwork's private static field server by reflection and returns that server's
     * state.
     */
    private fun state(): State = (StandInNetwork::class.java.getDeclaredField("server")
        .apply { isAccessible = true }.get(null) as StandInServer).state()
}
