/*
 * Declares a use case that takes a defect report, with account, bike number, defect type, comment
 * and two flags, and returns a Completable.
 */
package defect2

import defects.DefectType as DefectType2
import usecase.UseCase
import io.reactivex.rxjava3.core.Completable
import java.util.UUID

interface ReportDefectUseCase : UseCase<ReportDefectUseCase.Input, Completable> {

  data class Input(
    val accountId: UUID,
    val bikeNumber: Long,
    val defect: DefectType2,
    val comment: String,
    val isBlocking: Boolean,
    val cameFromSelfCare: Boolean
  )
}
