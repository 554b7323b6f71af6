package com.telmerio.vls.app.trips.details

import app.extensions.getTrip
import app.rewards.RewardsConfigQueryImpl
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.cyclocity.vls.domain.trips.details.usecase.impl.LoadDataUseCaseImpl
import gardevik.RewardsConfigurationUseCase
import gardevik.TripItemUseCase

/**
 * Provides the dependencies of the trip detail screen (see the *Factory helpers).
 */
class TripModule {

    fun provideLoadData(impl: LoadDataUseCaseImpl): TripItemUseCase = impl

    fun provideLoadRewardConfigurations(impl: RewardsConfigQueryImpl): RewardsConfigurationUseCase = impl

    fun provideUseCases(
        loadData: TripItemUseCase,
        loadRewardConfigurations: RewardsConfigurationUseCase
    ): TripUseCases = object : TripUseCases {
        override val loadData = loadData
        override val loadRewardConfigurations = loadRewardConfigurations
    }

    /**
     * The trip the screen was started with (TripsFragment puts it in the intent), without its
     * period and stations yet.
     */
    fun provideTripItem(activity: TripActivity): TripItem =
        TripItem(activity.intent.getTrip()!!, null, null, null)

    fun provideView(activity: TripActivity): TripView = activity

    fun provideTripPresenter(impl: TripPresenter): TripPresenterContract = impl
}
