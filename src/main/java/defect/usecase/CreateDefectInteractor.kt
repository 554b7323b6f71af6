/*
 * Reports a defect. DefectProcessMapper turns the use-case input into a process, which is sent to
 * the process gateway under the input's account id. A result flagged inError fails the returned
 * Completable with its error code.
 */
package defect.usecase

import app.process.result.ProcessResult as ProcessResult2
import app.service.ProcessGateway
import defect.DefectProcessMapper
import defect2.ReportDefectUseCase
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class CreateDefectInteractor @Inject constructor(
    private val repository: ProcessGateway

) : ReportDefectUseCase {

    private fun mapResult(result: ProcessResult2): Completable {
        if (result.inError) {
            // Thrown inside flatMapCompletable, so it reaches the subscriber as an error signal.
            throw Error(result.errorCode)
        }
        return Completable.complete()
    }

    override fun execute(input: ReportDefectUseCase.Input): Completable {
        val processBuilder = DefectProcessMapper.createProcess(input)
        return repository.createDefect(input.accountId, processBuilder).flatMapCompletable { t: ProcessResult2? ->
            this.mapResult(
                t!!
            )
        }
    }
}
