/*
 * Drives the statistics fragment opened from a signed-in rider's drawer, with trips added straight
 * into the server state. The first test runs twice, for two riders with their own finished trips,
 * and checks that the list's two rows show only that rider's totals. The second test moves the
 * week with the arrows and reads the period title and the list. RiderSession.prepare in setUp
 * readies each test, and idleUntil polls while the screen loads from the server.
 */
package com.telmerio.vls.app.statistics

import android.view.View
import android.widget.TextView
import app.utils.Formatters.DisplayFormatters
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.state
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.UUID
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * The ride statistics, from the drawer of the main shell: the week's totals of the signed-in rider's
 * own trips come from the server, one row per kind (duration, number of trips); the arrows step a week back
 * and forth, and the totals load again for the week shown.
 */
@RunWith(RobolectricTestRunner::class)
class StatisticsScreenTest {

    /**
     * A getter, so each read asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun eachRiderSeesTheTotalsOfTheirOwnTripsThisWeek() {
        // the first rider rode twice this week (10 and 25 minutes), the second once (40 minutes)
        for ((minutes, expected) in listOf(listOf(10L, 25L) to listOf("35", "2"), listOf(40L) to listOf("40", "1"))) {
            val rider = RiderSession(app).signIn()
            // Every trip starts now, so it falls in the week the screen opens on.
            val now = System.currentTimeMillis()
            for (length in minutes) {
                // Each trip is FINISHED and ends length × 60,000 ms after it starts; for example,
                // 25 minutes gives an end 1,500,000 ms later.
                state().addTrip(rider.accountId, ObjectMapper().createObjectNode().put("id", UUID.randomUUID().toString())
                    .put("status", "FINISHED").put("startDateTime", now).put("endDateTime", now + length * 60_000))
            }
            val stats = rider.openFromDrawer(R.id.nav_stats) as StatisticsFragment
            val list = stats.requireView().findViewById<RecyclerView>(R.id.statsList)
            val value = { row: Int -> list.getChildAt(row)?.findViewById<TextView>(R.id.statisticsValue)?.text?.toString() }
            // Waits for the second row's count to equal this rider's expected value, so a row
            // still showing an earlier value is not read.
            idleUntil { list.childCount == 2 && value(1) == expected[1] }
            assertEquals(listOf(app.getString(R.string.stats_trips_duration), app.getString(R.string.stats_trips_number)),
                (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.statisticsTitle).text.toString() })
            // The duration row comes first and the count second, matching the titles checked
            // above.
            assertEquals(expected, listOf(value(0), value(1)))
        }
    }

    @Test
    fun theArrowsStepAWeekBackAndForth() {
        val view = (RiderSession(app).signIn().openFromDrawer(R.id.nav_stats) as StatisticsFragment).requireView()
        val title = { view.findViewById<TextView>(R.id.statsPeriodTitle).text.toString() }
        val next = view.findViewById<View>(R.id.statsNext)
        val thisWeek = title()
        // The Monday of last week: previousOrSame gives this week's Monday (today, if today is a
        // Monday), and minusWeeks(1) goes back one more week. On a Wednesday, this is the Monday
        // nine days earlier.
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(1)

        RiderSession.touchAtCentre(view.findViewById(R.id.statsPrevious))
        // That week's Sunday, six days after its Monday, in the "d MMM" form that the title shows
        // after its last '-'.
        val sunday = DisplayFormatters.formatDate(monday.plusDays(6), "d MMM")
        assertTrue(title(), title().substringAfterLast('-').trim().startsWith(sunday))
        // After stepping back, the next arrow is enabled, so the rider can return to the current
        // week.
        assertTrue(next.isEnabled)
        val loadingBar = view.findViewById<View>(R.id.loadingBar)
        idleUntil { loadingBar.visibility == View.GONE }
        // Read only once loading is done: the rider's trip count for that earlier week is 0.
        assertEquals("0", view.findViewById<RecyclerView>(R.id.statsList).getChildAt(1).findViewById<TextView>(R.id.statisticsValue).text.toString())

        RiderSession.touchAtCentre(next)
        // Stepping forward again brings back exactly the title read at the start.
        assertEquals(thisWeek, title())
    }
}
