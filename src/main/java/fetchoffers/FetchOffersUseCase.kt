package fetchoffers

import app.bike.Rate
import app.service.BikeService
import defects.BikeDefectReportUseCase
import fo.m_2
import javax.inject.Inject

class FetchOffersUseCase @Inject constructor(private val repository: BikeService) :
    BikeDefectReportUseCase {
    /**
     * Passes the input fields straight to rateBike in this order, and returns its result
     * unchanged.
     */
    override fun fetchOffers(input: BikeDefectReportUseCase.BikeDefectReportInput): m_2<Rate> {
        return repository.rateBike(
            input.accountId,
            input.tripId,
            input.bikeId,
            input.recommended,
            input.defectCode
        )
    }
}
