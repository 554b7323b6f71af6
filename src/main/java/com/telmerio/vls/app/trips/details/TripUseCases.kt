package com.telmerio.vls.app.trips.details

import gardevik.RewardsConfigurationUseCase
import gardevik.TripItemUseCase

/**
 * The use cases of the trip detail screen, injected as one dependency.
 */
interface TripUseCases {
    val loadData: TripItemUseCase
    val loadRewardConfigurations: RewardsConfigurationUseCase
}
