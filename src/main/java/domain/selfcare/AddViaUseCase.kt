/*
 * Adds a via station to a trip's subscription. It loads all open-data stations, picks the one
 * nearest the caller's location, and resolves the via station from it with the bike and station
 * services. It then posts a CreateVia for that station. Everything runs as one reactive chain, and
 * the Single yields true only when the transaction state is OK; any other state, or a null
 * station, ends in ViaException.TransactionException.
 */
package domain.selfcare

import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.domain.model.TransactionState
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import app.nearby.findNearest
import app.nearby.requireLocation
import app.nearby.findViaStation
import app.model.request.CreateVia
import io.reactivex.rxjava3.core.Single
import app.service.BikeService
import app.service.OpenDataService
import app.service.StationService2 as StationService
import app.service.SubscriptionViaService
import usecase.UseCase
import java.util.UUID
import javax.inject.Inject

interface AddViaUseCase : UseCase<AddViaUseCase.Input, Single<Boolean>> {

    data class Input(
        val accountId: UUID,
        val myLocation: Location?,
        val trip: Trip
    )

    class AddViaUseCaseImpl @Inject constructor(
        private val behavior: AppBehavior,
        private val openDataRepository: OpenDataService,
        private val bikesRepository: BikeService,
        private val stationsRepository: StationService,
        private val viaRepository: SubscriptionViaService
    ) : AddViaUseCase {

        override fun execute(input: Input): Single<Boolean> {
            // A failed station load becomes an empty list, so the nearest-station lookup decides
            // what happens next. singleOrError fails unless getAllStations emits exactly one list.
            return openDataRepository.getAllStations()
                    .onErrorReturn { emptyList() }
                    .flatMapSingle { stations ->
                        requireLocation(input.myLocation).flatMap { location ->
                            findNearest(behavior, stations, location)
                                    .flatMap { station ->
                                        findViaStation(station, bikesRepository,
                                                stationsRepository)
                                    }
                        }.flatMap { station ->
                            addSubscription(input.accountId, station, input.trip)
                        }
                    }.singleOrError()
        }

        private fun addSubscription(accountId: UUID, station: OpenDataStation?, trip: Trip): Single<Boolean> {
            return station?.let {
                // If there is no station found, throw an exception and do nothing
                val subscriptionId = trip.subscriptionId!!
                viaRepository.addSubscriptionVia(accountId, subscriptionId, CreateVia(station.id))
                        .map {
                            if (it != TransactionState.OK) throw ViaException.TransactionException(it.name)
                            true
                        }
            } ?: throw ViaException.TransactionException(TransactionState.NOK.name)
        }
    }
}
