package app.park

import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import com.telmerio.cyclocity.vls.domain.model.park.Park
import app.nearby.DistanceCalculator
import app.behavior.AppBehavior
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import domain.repository.ParkRepository
import usecase.UseCase
import java.util.UUID
import javax.inject.Inject

/**
 * Checks that the user is within the contract's proximity range of the park before calling the
 * parks repository with the account id and the park id.
 */
interface ParkMatch : UseCase<ParkMatch.Input, Completable> {

    class ParkMatchImpl @Inject constructor(
        private val parksRepository: ParkRepository,
        private val behavior: AppBehavior
    ) : ParkMatch {

        /**
         * this is passed along so that matchWithinRange reads behavior and parksRepository through
         * impl.
         */
        override fun execute(input: Input): Completable = input.location.flatMapCompletable { myLocation: Location ->
            matchWithinRange(input, this, myLocation)
        }

        private fun matchWithinRange(
            input: Input,
            impl: ParkMatchImpl,
            myLocation: Location
        ): CompletableSource {
            // the user must be close enough to the park, so first compute the distance between
            // the user's location and the park's location (or the Open Data one if missing)
            val parkLocation = input.park.location ?: input.odPark.location
            val distance = DistanceCalculator.distanceMeters(myLocation, parkLocation)

            // A distance exactly equal to maxDistance still passes. Only a strictly greater
            // distance throws Proximity, and then addFavorite is never called.
            if (distance > impl.behavior.contract.features.distances.openPark) {
                throw LocationException.Proximity()
            } else {
                // A park within range is sent to addFavorite with the account id and the park's
                // own id, not the Open Data one.
                return impl.parksRepository.addFavorite(input.accountId, input.park.id)
            }
        }
    }

    data class Input(
        val accountId: UUID,
        val park: Park,
        val odPark: OpenDataPark
    ) {
        constructor(
            accountId: UUID,
            park: Park,
            odPark: OpenDataPark,
            location: Observable<Location>
        ) : this(accountId, park, odPark) {
            this.location = location
        }

        /**
         * This has no default, so the three-argument constructor leaves it unset, and execute then
         * throws UninitializedPropertyAccessException unless it is assigned first. Being outside
         * the primary constructor, it is left out of equals, hashCode, toString and copy.
         */
        lateinit var location: Observable<Location>
    }
}
