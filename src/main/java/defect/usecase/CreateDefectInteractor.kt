package defect.usecase

import app.process.result.ProcessResult2
import app.service.ProcessGateway
import defect.DefectProcessMapper
import defect2.ReportDefectUseCase
import defect2.ReportDefectUseCase.ReportDefectInput
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class CreateDefectInteractor @Inject constructor(
    private val repository: ProcessGateway

) : ReportDefectUseCase {

    /**
     * A process result marked in error is turned into a thrown Error carrying its error code, so
     * the returned stream fails.
     */
    private fun mapResult(result: ProcessResult2): Completable {
        if (result.isInError) {
            throw Error(result.errorCode)
        }
        return Completable.h()
    }

    /**
     * The input becomes a process request sent under the input's account id, and success completes
     * with no value.
     */
    override fun createDefect(input: ReportDefectInput): Completable {
        val processBuilder = DefectProcessMapper.instance.createProcess(input)
        return repository.createDefect(input.accountId, processBuilder).Q { t: ProcessResult2? ->
            this.mapResult(
                t!!
            )
        }
    }
}
