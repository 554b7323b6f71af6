/*
 * Dagger module for the trip-end dialog. It binds TripEndPresenter and TripEndDialog to their
 * interfaces, groups three use cases into TripEndUseCasesImpl, and provides the
 * TripEndedNotification taken from the dialog's arguments. SubscriptionPeriodUseCase and
 * RewardsConfigurationUseCase are injected without a binding in this module.
 */
package tripend

import android.os.Bundle
import app.extensions.getTripEndedNotification
import com.telmerio.cyclocity.vls.domain.messages.model.notification.TripEndedNotification
import com.telmerio.vls.app.trips.end.TripEndDialog
import com.telmerio.vls.app.trips.end.TripEndPresenter
import dagger.Module
import dagger.Provides
import defects.BikeDefectReportUseCase
import app.usecase.SubscriptionPeriodUseCase
import fetchoffers.FetchOffersUseCase
import gardevik.RewardsConfigurationUseCase

@Module
class TripEndModule {

  @Provides
  fun bindPresenter(impl: TripEndPresenter): TripEndActions {
    return impl
  }

  @Provides
  fun provideUseCases(
    loadSubscription: SubscriptionPeriodUseCase,
    rateBike: BikeDefectReportUseCase,
    loadRewardConfigurations: RewardsConfigurationUseCase
  ): TripEndUseCases {
    // Named arguments keep the three use cases from being swapped by position.
    return TripEndUseCasesImpl(
      loadSubscription = loadSubscription,
      rateBike = rateBike,
      loadRewardConfigurations = loadRewardConfigurations
    )
  }

  /**
   * The BikeDefectReportUseCase slot, later returned by rateBike, is filled with
   * FetchOffersUseCase.
   */
  @Provides internal fun bindRateBike(impl: FetchOffersUseCase): BikeDefectReportUseCase {
    return impl
  }

  @Provides
  fun bindView(fragment: TripEndDialog): TripEndView {
    return fragment
  }

  class TripEndUseCasesImpl constructor(
    private val loadSubscription: SubscriptionPeriodUseCase,
    private val rateBike: BikeDefectReportUseCase,
    private val loadRewardConfigurations: RewardsConfigurationUseCase
  ) : TripEndUseCases {

    override fun rateBike() = rateBike

    override fun loadSubscription() = loadSubscription

    override fun loadRewardConfigurations() = loadRewardConfigurations
  }

  @Provides internal fun provideTripEndedNotification(fragment: TripEndDialog): TripEndedNotification {
    // requireArguments throws IllegalStateException when the dialog has no arguments Bundle, so
    // one must be set before this provider runs.
    val bundle: Bundle = fragment.requireArguments()
    return bundle.getTripEndedNotification()
  }
}
