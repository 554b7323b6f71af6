/*
 * Submits a self-care case as a process. The case builds its own process payload, and its concrete
 * class picks the process type and the response keys to request.
 * ProcessGateway.createProcessWithReturns then runs it for the account, and the returned
 * Observable is passed through unchanged.
 */
package domain.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseAmountDisagree
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseVelviLor
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseSubscriptionTerminate
import app.process.result.ProcessResult
import io.reactivex.rxjava3.core.Observable
import app.service.ProcessGateway
import usecase.UseCase
import java.util.UUID
import javax.inject.Inject

interface SelfCareCaseUseCase : UseCase<SelfCareCaseUseCase.Input, Observable<ProcessResult>> {
    data class Input(
        val accountId: UUID,
        val selfCareCreateCase: SelfCareCreateCase
    )
    class SelfCareCaseUseCaseImpl @Inject constructor(
            private val processesRepository: ProcessGateway
    ) : SelfCareCaseUseCase {
        override fun execute(input: Input): Observable<ProcessResult> {
            val processBuilder = input.selfCareCreateCase.buildProcess()

            // This is the default type for any case not matched below, and for an amount-disagree
            // case that is already SOLVED.
            var type: Process.Type = Process.Type.CREATE_SALESFORCE_CASE

            // The when sets type as a side effect and yields the key array. The else branch and
            // solved amount disagreements pass an empty array.
            val responseKeys: Array<String> = when (input.selfCareCreateCase) {
                is SelfCareCreateCaseVelviLor -> {
                    type = Process.Type.SELFCARE_RETURNED_BIKE
                    arrayOf("incident_type")
                }
                is SelfCareCreateCaseAmountDisagree -> {
                    // Reading status works through a smart cast, since selfCareCreateCase is a val
                    // property of the data class.
                    if (input.selfCareCreateCase.status != SelfCareCreateCase.Status.SOLVED) {
                        type = Process.Type.SELFCARE_TRIP_AMOUNT
                        arrayOf("incident_type")
                    } else {
                        arrayOf()
                    }
                }
                is SelfCareCreateCaseSubscriptionTerminate -> {
                    type = Process.Type.SELFCARE_RESCIND_SUBSCRIPTION
                    arrayOf("subscription_condition_status")
                }
                else -> {
                    arrayOf()
                }
            }
            return processesRepository.createProcessWithReturns(
                    input.accountId,
                    type,
                    processBuilder,
                    responseKeys
            )
        }
    }
}
