/*
 * Builds the current user's ongoing trips as trip items, each paired with the open-data record of
 * its start station. The trip list is flattened one trip at a time, and each start station is
 * fetched. TripItemMapper then combines trip and station, and toList gathers the results into one
 * list, emitted once the upstream completes.
 */
package domain.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import app.mapper.TripItemMapper
import app.mvp.SessionView
import io.reactivex.rxjava3.core.Observable
import app.service.OpenDataService
import app.service.TripService
import usecase.UseCase
import javax.inject.Inject

interface TripItemsUseCase : UseCase.DefaultInputUseCase<Observable<List<TripItem>>> {
    class TripItemsUseCaseImpl @Inject constructor(
        private val tripsRepository: TripService,
        private val stationRepository: OpenDataService,
        private val accountManager: SessionView
    ) : TripItemsUseCase {
        override fun build(): Observable<List<TripItem>> {
            // Without a session id, the stream fails at once with
            // AccountsException.Unauthenticated.
            val endUserId = accountManager.sessionId ?: return Observable.error(AccountsException.Unauthenticated())
            return tripsRepository.getOnGoingTrips(endUserId)
                    .flatMapIterable { it }
                    .flatMap { trip ->
                        trip.startStation?.let { stationUid ->
                            stationRepository.getOpenDataStation(stationUid.toLong(), false)
                                    .map { station ->
                                        TripItemMapper.createTripItem(trip, station)
                                    }
                        } ?: Observable.empty()
                    }
                    .toList()
                    .toObservable()
        }
    }
}
