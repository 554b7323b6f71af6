/*
 * TripPresenter calls showTripItem first with its injected trip, then with each loaded one;
 * showLoadError receives failures of both the trip load and the reward load.
 */
package com.telmerio.vls.app.trips.details

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration

/**
 * The trip detail screen as its presenter sees it.
 */
interface TripView : PresenterOwner<TripPresenterContract> {
    fun showLoading()
    fun hideLoading()
    fun showTripItem(tripItem: TripItem)
    fun showRewardConfigurations(configurations: List<Configuration>)
    fun showLoadError(error: Throwable)
}
