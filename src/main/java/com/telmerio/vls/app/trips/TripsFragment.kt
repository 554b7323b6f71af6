/*
 * Shows the rider's trips under date headers and opens a trip's detail screen on tap. The
 * presenter is bound at attach. When the view is created, the adapter and list are set up, and
 * presenter.onStart asks for trips unless the base class reports the fragment as prepared. The
 * presenter answers through showLoading, showError or showTrips. showTrips first registers section
 * specs built from today's date and the oldest trip, then hands the trips to the adapter and marks
 * the fragment prepared. Each spec is an ExpandableGroup whose matches picks its trips and whose
 * createItem builds the header.
 */
package com.telmerio.vls.app.trips

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.vls.app.trips.details.TripActivity
import com.telmerio.vls.luxembourg.R
import app.behavior.AppBehavior
import dateutil.dayOfWeek
import dateutil.isInWeekFromToday
import dateutil.isLastWeek
import dateutil.isThisWeek
import dateutil.isToday
import dateutil.isYesterday
import dateutil.minusDays
import app.extensions.putTrip
import app.utils.Formatters
import com.telmerio.vls.databinding.FragmentTripsBinding
import app.ui.list.DividerDecoration
import app.ui.list.ExpandableGroup
import app.ui.list.ExpandableItem
import app.trips.TripsAdapter
import app.trips.TripsPresenterContract
import app.trips.TripsView
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.abs

class TripsFragment : TripsFragmentBase(), TripsView {

    @Inject
    override lateinit var presenter: TripsPresenterContract

    @Inject
    lateinit var behavior: AppBehavior

    private lateinit var adapter: TripsAdapter

    // The views of fragment_trips, under the names the code uses.
    private val recyclerView get() = FragmentTripsBinding.bind(requireView()).listView
    /**
     * Both getters bind the layout again on every access and need the view to exist, since
     * requireView throws otherwise.
     */
    private val loadingBar get() = FragmentTripsBinding.bind(requireView()).loadingBar

    /**
     * Orders trips from the most recent start date to the oldest.
     */
    internal class TripDateComparator : Comparator<Trip> {

        override fun compare(o1: Trip, o2: Trip): Int {

            // The arguments are swapped so later dates sort first; compareValues ranks null
            // lowest, so trips with no start date sort last.
            return compareValues(o2.startDateTime, o1.startDateTime)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment attaches before its view is created, so the presenter is bound before
        // onViewCreated can call onStart.
        bindPresenter(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        setupRecyclerView()
        // Once trips are shown the fragment is prepared, so a recreated view does not request them
        // again; showError clears this.
        if (!isPrepared()) {
            presenter.onStart()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_trips, container, false)
    }

    private fun initAdapter() {
        adapter = TripsAdapter(behavior)
        // Opens TripActivity with the tapped trip put into the intent.
        adapter.setItemClickListener { _, trip, _ ->
            val intent = Intent(activity, TripActivity::class.java)
            intent.putTrip(trip)
            startActivity(intent)
        }
    }

    private fun setupRecyclerView() {
        recyclerView.setHasFixedSize(true)

        val decoration = DividerDecoration(requireContext())
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = adapter
    }

    override fun showLoading() {
        loadingBar.showLoading()
    }

    override fun showError(error: Throwable) {
        // Clearing prepared makes the next view creation call presenter.onStart again.
        setPrepared(false)
        loadingBar?.showException(error)
    }

    /**
     * Add dates header to the list
     */
    private fun addDateHeaders(list: List<Trip>) {

        // today is also handed to every WeekdayItem, which counts its header date back from it.
        val today = Calendar.getInstance()
        val thisWeekDays = today.dayOfWeek

        // offset is the number of week groups before the current week: 0 with no dated trip,
        // otherwise at least 1.
        var offset = 0

        // An empty list (a rider with no trip yet) has no oldest dated trip: the offset stays 0.
        val last = list.sortedWith(TripDateComparator())
                .lastOrNull { it.startDateTime != null }
                ?.startDateTime

        // Undated trips sort last and are skipped by lastOrNull, so last is the oldest dated
        // start.
        if (last != null) {
            // Whole weeks between now and the oldest trip, plus one; trips 10 days old give 10 / 7
            // = 1, so offset 2.
            offset = (abs(today.timeInMillis - last.time) / 1000 / 60 / 60 / 24 / 7).toInt() + 1
        }

        /*
         * Add specs for days of this week
         */
        var days = thisWeekDays - 2

        // Today's header gets number 0 and yesterday's 1; weekday headers use day + 7, last week
        // 14, and older weeks weeks + 14.
        adapter.addSectionSpec(object : ExpandableGroup<Trip>() {
            override fun createItem(item: Trip): ExpandableItem {
                return ExpandableItem(0, requireContext().getString(R.string.trip_today))
            }

            override fun matches(item: Trip): Boolean {
                val startDate = item.startDateTime
                return startDate != null && startDate.isToday
            }
        })
        adapter.addSectionSpec(object : ExpandableGroup<Trip>() {
            override fun createItem(item: Trip): ExpandableItem {
                return ExpandableItem(1, requireContext().getString(R.string.trip_yesterday))
            }

            override fun matches(item: Trip): Boolean {
                val startDate = item.startDateTime
                return startDate != null && startDate.isYesterday
            }
        })
        // Adds one WeekdayItem per value of days, counting down to 1; with thisWeekDays 5, days
        // runs 3, 2, 1.
        while (days > 0) {

            adapter.addSectionSpec(WeekdayItem(days, today, thisWeekDays - 2))
            days--
        }

        /*
         * Add specs for last week
         */
        if (offset >= 1) {
            // This spec is added whenever any dated trip exists, since offset is then at least 1.
            adapter.addSectionSpec(object : ExpandableGroup<Trip>() {
                override fun createItem(item: Trip): ExpandableItem {
                    return ExpandableItem(14, requireContext().getString(R.string.trip_last_week))
                }

                // Trips from today or yesterday stay out of this group even where isLastWeek holds
                // for them, leaving them to the first two headers.
                override fun matches(item: Trip): Boolean {
                    val startDate = item.startDateTime
                    return startDate != null && startDate.isLastWeek
                            && !startDate.isYesterday
                            && !startDate.isToday
                }
            })
        }

        /*
         * Add specs for last n weeks
         */
        if (offset >= 1) {

            // Week counts run from 2 through offset. A trip 3 days old gives offset 1 and an empty
            // range, while offset 4 adds specs for 2, 3 and 4 weeks.
            for (i in 2..offset) {

                adapter.addSectionSpec(LastWeeksItem(i, this))
            }
        }
    }

    override fun showTrips(trips: List<Trip>) {
        // Each call registers a fresh set of specs before setItems hands over the trips.
        addDateHeaders(trips)
        adapter.setItems(trips)
        setPrepared(true)
        loadingBar?.showEmptyState()
    }

    /**
     * Header for one day of the current week, matched by the value dayOfWeek gives for a trip's
     * start.
     */
    private class WeekdayItem(private val day: Int,
                              private val today: Calendar,
                              private val lastDay: Int) : ExpandableGroup<Trip>() {

        override fun createItem(item: Trip): ExpandableItem {

            // lastDay is thisWeekDays - 2. With lastDay 3, day 3 is 2 days back and day 1 is 4
            // days back, one more day back per step down.
            val date = today.minusDays(lastDay - day + 2).time

            val title = Formatters.DisplayFormatters.formatDateDefault(date, "EEEE d MMMM")
            return ExpandableItem(day + 7, title)
        }

        override fun matches(item: Trip): Boolean {
            val startDate = item.startDateTime
            // Matches only this week's trips whose dayOfWeek equals day, so the title's date comes
            // from today, not from the trip.
            return startDate != null && startDate.isThisWeek && startDate.dayOfWeek == day
        }
    }

    private class LastWeeksItem(private val weeks: Int, private val fragment: TripsFragment) : ExpandableGroup<Trip>() {

        override fun createItem(item: Trip): ExpandableItem {
            // weeks starts at 2, so these numbers start at 16, above last week's 14.
            return ExpandableItem(weeks + 14, fragment.requireContext().getString(R.string.trip_last_n_weeks, weeks))
        }

        override fun matches(item: Trip): Boolean {
            val startDate = item.startDateTime
            return startDate != null && startDate.isInWeekFromToday(-weeks)
        }
    }
}
