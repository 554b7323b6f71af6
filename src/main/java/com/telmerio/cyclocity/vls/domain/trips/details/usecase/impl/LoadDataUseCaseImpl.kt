/*
 * Builds a trip detail item from the trip, its matching subscription period, and its start and end
 * open-data stations. Each of the period and the two stations is fetched only when the trip has
 * the matching id; otherwise that slot gets an empty Observable. SourceCombiner.zipSources takes
 * all four sources, and its combiner takes nullable period and station values and wraps them with
 * the trip into a TripItem.
 */
package com.telmerio.cyclocity.vls.domain.trips.details.usecase.impl

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import dateutil.isBetween
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import app.mapper.PeriodItemMapper
import app.rx.SourceCombiner
import app.service.OfferService
import app.service.OpenDataService
import app.service.SubscriptionService
import gardevik.TripItemUseCase

class LoadDataUseCaseImpl @Inject constructor(
    private val stationRepository: OpenDataService,
    private val subscriptionsRepository: SubscriptionService,
    private val offersRepository: OfferService
) : TripItemUseCase {

    override fun execute(input: TripItemUseCase.Input): Observable<TripItem> {
        return input.trip.run {
            // The period lookup pairs input.accountId with the trip's subscription id, so a trip
            // without a subscription id gets an empty period source.
            val getPeriodItem = subscriptionId?.let {
                findPeriodItem(input, input.trip, it)
            } ?: Observable.empty()

            val getStartStation = startStation?.let {
                stationRepository.getOpenDataStation(it.toLong(), false)
            } ?: Observable.empty()

            val getEndStation = endStation?.let {
                stationRepository.getOpenDataStation(it.toLong(), false)
            } ?: Observable.empty()

            // Observable.just always supplies the trip slot, while the other three sources may be
            // empty; the combiner declares its period and station parameters nullable.
            SourceCombiner.zipSources(
                Observable.just(input.trip),
                getPeriodItem,
                getStartStation,
                getEndStation
            ) { trip: Trip,
                period: PeriodItem?,
                startStation: OpenDataStation?,
                endStation: OpenDataStation? ->
                TripItem(trip, period, startStation, endStation)
            }
        }
    }

    /**
     * Picks the last period whose validity window contains the trip start, so with overlapping
     * periods the later one in the list wins. If none matches, or the trip has no start time, no
     * period item is emitted, as when the trip has no subscription id.
     */
    private fun findPeriodItem(
        input: TripItemUseCase.Input,
        trip: Trip,
        subscriptionId: UUID
    ) = subscriptionsRepository.get(input.accountId, subscriptionId, false)
        .flatMap { subscription ->
            val period = subscription.periods
                .lastOrNull { period ->
                    trip.startDateTime?.isBetween(
                        period.validityStart,
                        period.validityEnd
                    ) ?: false
                } ?: return@flatMap Observable.empty<PeriodItem>()
            // The matched period's offerId is resolved to an offer, and the mapper builds a
            // CURRENT-type item with an empty list as its third argument. If the offer source
            // emits nothing, no period item is emitted either.
            offersRepository.getOffer(period.offerId, false)
                .map { offer ->
                    PeriodItemMapper.createPeriodItem(
                        period,
                        subscription,
                        emptyList(),
                        offer,
                        SubscriptionPeriod.Type.CURRENT
                    )
                }
        }
}
