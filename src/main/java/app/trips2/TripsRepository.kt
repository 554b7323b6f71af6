/*
 * Answers a TripQuery by asking TripService for every trip of the input's account and returning
 * that stream unchanged.
 */
package app.trips2

import app.service.TripService
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import trip.TripQuery

class TripsRepository @Inject constructor(
    private val repository: TripService
) : TripQuery {

    override fun execute(input: TripQuery.TripInput): Observable<List<Trip>> {

        return repository.getAll(input.accountId)
    }
}
