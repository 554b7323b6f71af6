/*
 * Looks up one bike by its number through the bike service, optionally forcing a refresh, and
 * turns the returned list into a stream of exactly one bike.
 */
package app.bikes

import app.service.BikeService
import usecase.UseCase
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.domain.bikes.usecase.exception.BikeException
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

interface BikeByNumber : UseCase<BikeByNumber.Input, Observable<Bike>> {

    data class Input(val bikeNumber: Long, val refresh: Boolean)

    class BikeByNumberImpl @Inject constructor(
            private val bikesRepository: BikeService
    ) : BikeByNumber {

        override fun execute(input: Input): Observable<Bike> {
            return bikesRepository
                    .getBike(input.bikeNumber, input.refresh)
                    .flatMap { toSingleBike(it) }
        }

        /**
         * An empty list or one with more than one bike throws a BikeException; because this runs
         * inside flatMap, RxJava delivers the exception as an onError on the returned stream.
         */
        private fun toSingleBike(list: List<Bike>): Observable<Bike> {
            if (list.isEmpty()) {
                throw BikeException.NoBikeRetrieved();
            }

            if (list.size > 1) {
                throw BikeException.MoreThanOneBikeRetrieved();
            }

            return Observable.just(list.first())
        }
    }
}
