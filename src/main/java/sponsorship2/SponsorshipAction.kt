/*
 * Creates a sponsorship promo code for a given email on behalf of the signed-in account. The
 * injected implementation checks the AccountForm state first. It fails with
 * AccountsException.Unauthenticated when the state is invalid or has no account id. Otherwise it
 * passes a ProcessBuilder carrying the email to ProcessGateway.
 */
package sponsorship2

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process.ProcessBuilder
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import account4.AccountForm
import app.process.result.ProcessResult as ProcessResult2
import app.service.ProcessGateway
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface SponsorshipAction : UseCase<SponsorshipAction.Input, Observable<ProcessResult2>> {

    data class Input(val sponsoredEmail : String)

    class SponsorshipImpl @Inject constructor(
        private val processesRepository : ProcessGateway,
        private val authenticateUseCase: AccountForm
    ) : SponsorshipAction {

        override fun execute(input: Input): Observable<ProcessResult2> {
            // Failures are returned as error Observables rather than thrown, so subscribers get
            // them through onError.
            return if(!authenticateUseCase.state.valid){
                Observable.error(AccountsException.Unauthenticated())
            }else {
                val currentId = authenticateUseCase.state.accountId

                // A valid state can still lack an account id, so both cases end in the same error.
                if (currentId == null) {
                    Observable.error(AccountsException.Unauthenticated())
                }else {
                    val process : ProcessBuilder = ProcessBuilder().withEmail(input.sponsoredEmail)
                    processesRepository.createSponsorshipPromocode(currentId, process, true)
                }
            }
        }
    }
}
