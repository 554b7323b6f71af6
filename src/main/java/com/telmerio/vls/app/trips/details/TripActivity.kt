package com.telmerio.vls.app.trips.details

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.behavior.AppBehavior
import app.utils.Formatters
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.vls.databinding.ActivityTripDetailBinding
import com.telmerio.vls.luxembourg.R
import domain.repository.RewardsRepository
import javax.inject.Inject

/**
 * One trip of the history (started from TripsFragment with the trip in the intent): stations,
 * times, duration, the offer of the subscription used and its price.
 */
class TripActivity : TripActivityBase(), TripView {

    @Inject
    lateinit var behavior: AppBehavior

    @Inject
    override lateinit var presenter: TripPresenterContract

    @Inject
    lateinit var navigator: RewardsRepository

    private lateinit var binding: ActivityTripDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTripDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding, true)
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showTripItem(tripItem: TripItem) {
        val trip = tripItem.origin
        binding.numTripTextView.text = getString(R.string.trip_details_trip, trip.movementRef ?: "")
        binding.bikeLayout.visibility = if (trip.bikeNumber != null) View.VISIBLE else View.GONE
        trip.startDateTime?.let {
            binding.tripStartHourTextView.text = Formatters.DisplayFormatters.formatTimeOfDate(it, "HH'h'mm")
        }
        trip.endDateTime?.let {
            binding.tripEndHourTextView.text = Formatters.DisplayFormatters.formatTimeOfDate(it, "HH'h'mm")
            binding.tripEndDateTextView.text = Formatters.DisplayFormatters.formatDateDefault(it, "dd.MM.yy")
        }
        binding.tripStartStationTextView.text = tripItem.startStation?.name ?: trip.startStationName
        binding.tripEndStationTextView.text = tripItem.endStation?.name ?: trip.endStationName
        binding.tripStartNumStationTextView.text = trip.startStation?.toString() ?: ""
        binding.tripEndNumStationTextView.text = trip.endStation?.toString() ?: ""
        binding.tripDurationTextView.text = trip.duration?.let { getString(R.string.duration, it) }
        binding.tripOfferTitleTextView.text = tripItem.periodItem?.let {
            getString(R.string.trip_details_offer, it.offer.title)
        }
        binding.tripOfferPriceTextView.text = Formatters.DisplayFormatters.formatCurrency(
            if (trip.discount == null || trip.discount == 0.0) trip.price else trip.reducedPrice
        )
    }

    override fun showRewardConfigurations(configurations: List<Configuration>) {
        // The trip's earned points are shown only by the trips list; nothing to add here.
    }

    override fun showLoading() {
        binding.loadingBar.showLoading()
    }

    override fun hideLoading() {
        binding.loadingBar.showEmptyState()
    }

    override fun showLoadError(error: Throwable) {
        binding.loadingBar.showException(error)
    }

    override fun onPrepare(extras: Bundle?) {
    }

    override fun requiresLogin() = true
}
