/*
 * Lets the trip-end presenter reach its three use cases: bike rating, subscription loading and
 * reward configurations.
 */
package tripend

import defects.BikeDefectReportUseCase
import app.usecase.SubscriptionPeriodUseCase
import gardevik.RewardsConfigurationUseCase

interface TripEndUseCases {

  fun rateBike(): BikeDefectReportUseCase

  fun loadSubscription(): SubscriptionPeriodUseCase

  fun loadRewardConfigurations(): RewardsConfigurationUseCase
}
