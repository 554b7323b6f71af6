/*
 * Finds the defect types that can be reported for the one bike matched by a Long id. execute asks
 * the bike service for matching bikes and requires exactly one. It then loads the valid defect
 * types for that bike's type from the repository. Unless the bike is electrical, types flagged as
 * electric-bike only are dropped.
 */
package defect.usecase

import app.service.BikeService
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.domain.bikes.usecase.exception.BikeException
import defect2.BikeDefectsQuery
import defects.DefectType as DefectType2
import domain.repository.DefectTypeRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import javax.inject.Inject

class BikeDefectTypesProvider @Inject constructor(
    private val defectsRepository: DefectTypeRepository,
    private val bikesRepository: BikeService
) : BikeDefectsQuery {

    /**
     * The throws happen inside the flatMap mapper, so RxJava delivers them to the subscriber as
     * onError instead of crashing the caller.
     */
    private fun fetchDefectTypesForBike(bikes: List<Bike>): ObservableSource<List<DefectType2>> {
        when {
            bikes.isEmpty() -> {
                throw BikeException.NoBikeRetrieved()
            }
            bikes.count() > 1 -> {
                throw BikeException.MoreThanOneBikeRetrieved()
            }
            else -> {
                return defectsRepository.getAllValidDefectTypes(bikes.first().type)
                    .map { bikeList -> filterDefectTypesForBike(bikes, bikeList) }
            }
        }
    }

    /**
     * An ELECTRICAL bike keeps every type. Any other bike type loses each type whose
     * isElectricBike is true.
     */
    private fun filterDefectTypes(bikeType: Bike.Type, defectTypes: List<DefectType2>) =
        if (bikeType == Bike.Type.ELECTRICAL) defectTypes else defectTypes.filterNot { it.isElectricBike }

    private fun filterDefectTypesForBike(bikes: List<Bike>, defectTypes: List<DefectType2>) =
        filterDefectTypes(bikes.first().type, defectTypes)


    override fun execute(input: Long): Observable<List<DefectType2>> {
        return bikesRepository.getBike(input, false).flatMap { t: List<Bike> ->
            this.fetchDefectTypesForBike(t)
        }
    }
}
