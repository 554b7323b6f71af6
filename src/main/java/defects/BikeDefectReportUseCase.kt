/*
 * Use case contract that takes account, trip and bike ids, a recommended flag and an optional
 * defect code, and emits a Rate stream.
 */
package defects

import app.bike.Rate as Rate2
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface BikeDefectReportUseCase : UseCase<BikeDefectReportUseCase.Input, Observable<Rate2>> {

    data class Input(
        val accountId: UUID,
        val tripId: UUID,
        val bikeId: Int,
        val recommended: Boolean,
        val defectCode: String?
    )
}
