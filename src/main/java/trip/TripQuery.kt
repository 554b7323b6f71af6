/*
 * Declares only the contract for listing an account's trips: an account id in, an Observable of a
 * List of Trip out.
 */
package trip

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface TripQuery : UseCase<TripQuery.TripInput, Observable<List<Trip>>> {

    data class TripInput(
            val accountId: UUID
    ) {
        override fun toString(): String = "Input(accountId=$accountId)"
    }
}
