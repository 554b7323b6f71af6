/*
 * Declares a use case whose input is an account id together with a trip and whose output is an
 * Observable of TripItem.
 */
package gardevik

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase
import java.util.UUID

interface TripItemUseCase : UseCase<TripItemUseCase.Input, Observable<TripItem>> {
    /**
     * Being a data class, Input compares equal whenever both accountId and trip are equal.
     */
    data class Input(val accountId: UUID, val trip: Trip)
}
