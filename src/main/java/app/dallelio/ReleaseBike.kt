/*
 * Releases a bike from its stand for the signed-in account. execute first rejects unauthenticated,
 * locked or invalid-payment accounts with error Observables. It then runs a fixed chain: an
 * optional distance check, loading valid subscriptions and offers, choosing one subscription, and
 * sending a smartphone release request to the trip service. Each failed check ends the stream with
 * a domain exception.
 */
package app.dallelio

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.trip.ReleaseBikeRequest
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.bike.release.ReleaseBikeResponse as ReleaseBikeResponse2
import app.service.OfferService
import app.service.SubscriptionService
import app.service.TripService
import app.behavior.AppBehavior
import account4.AccountForm
import usecase.UseCase
import app.nearby.DistanceCalculator
import java.util.concurrent.TimeUnit
import javax.inject.Inject

interface ReleaseBike : UseCase<ReleaseBike.Input, Observable<ReleaseBikeResponse2>> {
  class ReleaseBikeImpl @Inject constructor(
    private val behavior: AppBehavior,
    private val tripsRepository: TripService,
    private val subscriptionsRepository: SubscriptionService,
    private val offersRepository: OfferService,
    private val authenticateUseCase: AccountForm,
    private val loadDataUseCase: AccountProvider) : ReleaseBike {

    /**
     * The request uses the bike's own station, stand and bike numbers; the Input station objects
     * only serve the distance check.
     */
    private fun releaseBike(input: ReleaseBike.Input, account: Account, subscription: Subscription): Observable<ReleaseBikeResponse2> {

      val releaseRequest = ReleaseBikeRequest(input.bike.stationNumber,
          input.bike.standNumber, input.bike.number, ReleaseBikeRequest.TypeFrom.SMARTPHONE)

      return tripsRepository.freeBike(account.id, subscription.id, releaseRequest)
    }

    /**
     * When geolocation checks are disabled, the location Observable is never subscribed. Otherwise
     * the check completes only when myLocation completes, and every emitted location is verified.
     */
    private fun checkProximity(input: ReleaseBike.Input) = if (!behavior.contract.features.isGeolocationCheckDisabled) {
      input.myLocation.flatMapCompletable { myLocation -> verifyProximity(input, myLocation) }
    } else {
      Completable.complete()
    }

    /**
     * The throw in the empty case becomes a stream error because this function is called inside
     * flatMap.
     */
    private fun selectSubscription(input: ReleaseBike.Input, subscriptions: List<Subscription>, offers: List<Offer>): Observable<Subscription> = (when (subscriptions.size) {
      0    -> {
        // No subscription at all: fail
        throw AccountsException.NoSubscription()
      }
      1    -> {
        // If there is only one subscription in list then continue
        Observable.just(subscriptions.first())
      }
      else -> {
        // Otherwise, let the caller choose the subscription
        Observable.just(subscriptions)
            .delay(1, TimeUnit.SECONDS)
            .flatMap { input.getSubscription.invoke(it, offers) }
      }
    })

    private fun verifyProximity(input: ReleaseBike.Input, myLocation: Location): Completable {
      // The station's own location takes precedence; the open-data location is used only when it
      // is null.
      val stationLocation = input.station.location ?: input.openDataStation.location
      val distance = DistanceCalculator.distanceMeters(myLocation, stationLocation)
      // Example: with a limit of 100 and a distance of 120, Proximity is thrown and becomes an
      // error of flatMapCompletable. A distance of exactly 100 passes because the comparison is
      // strict.
      return if (distance > behavior.contract.features.distances.releaseBike) {
        throw LocationException.Proximity()
      } else {
        Completable.complete()
      }
    }

    /**
     * Offers are requested only after subscriptions arrive, once per subscriptions emission, and
     * both lists are paired for selectSubscription.
     */
    private fun loadSubscriptionsAndOffers(account: Account): Observable<Pair<List<Subscription>, List<Offer>>> = subscriptionsRepository.getAllValid(account.id, false).flatMap { subscriptions ->
      offersRepository.getOffers(false).map { subscriptions to it }
    }

    override fun execute(input: Input): Observable<ReleaseBikeResponse2> {
      return if (!authenticateUseCase.state.valid) {
        Observable.error(AccountsException.Unauthenticated())
      } else {
        val account = loadDataUseCase.output
        if (account.isLocked) {
          Observable.error(AccountsException.Locked())
        } else if (!account.payment.isValid) {
          Observable.error(AccountsException.InvalidPayment())
        } else {
          // andThen subscribes to the subscription load only after the proximity check completes,
          // so a Proximity error skips all repository calls.
          checkProximity(input)
              .andThen(loadSubscriptionsAndOffers(account))
              .flatMap { pair -> selectSubscription(input, pair.first, pair.second) }
              .flatMap { releaseBike(input, account, it) }
        }
      }

    }
  }

  /**
   * getSubscription is the caller's chooser, used only when two or more subscriptions exist.
   */
  data class Input(
    val bike: Bike,
    val myLocation: Observable<Location>,
    val station: Station,
    val openDataStation: OpenDataStation,
    val getSubscription: (List<Subscription>, List<Offer>) -> Observable<Subscription>
  )
}
