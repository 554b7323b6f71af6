/*
 * Implements the defect report use case by passing the input's account, trip, bike, recommended
 * flag and defect code to BikeService.rate. It returns that call's Observable of Rate directly.
 */
package fetchoffers

import app.bike.Rate
import app.service.BikeService
import defects.BikeDefectReportUseCase
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class FetchOffersUseCase @Inject constructor(private val repository: BikeService) :
    BikeDefectReportUseCase {
    override fun execute(input: BikeDefectReportUseCase.Input): Observable<Rate> {
        return repository.rate(
            input.accountId,
            input.tripId,
            input.bikeId,
            input.recommended,
            input.defectCode
        )
    }
}
