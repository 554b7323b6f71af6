/*
 * Registers a checkout process for the authenticated account and reports the outcome as a stream.
 * execute checks the account form's state and calls the gateway's registerCB with the input
 * fields. Each emitted result passes through onCheckoutRegistered, which turns an error result
 * into a stream error and otherwise stores it in checkout.
 */
package checkout

import account4.AccountForm
import app.process.result.ProcessResult as ProcessResult2
import app.service.ProcessGateway
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.processes.ProcessesException
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface CheckoutProcessUseCase : UseCase<CheckoutProcessUseCase.Input, Observable<ProcessResult2>> {

    class ProcessesCheckoutUseCaseImpl @Inject constructor(
        private val processesRepository: ProcessGateway,
        private val authenticateUseCase: AccountForm
    ) : CheckoutProcessUseCase {

        /**
         * Holds the last successful result; reading it before any result arrives throws
         * UninitializedPropertyAccessException.
         */
        lateinit var checkout: ProcessResult2
        override fun execute(input: Input): Observable<ProcessResult2> =
            if (authenticateUseCase.state.valid) {
                processesRepository
                    .registerCB(
                        authenticateUseCase.state.accountId!!,
                        input.orphan,
                        input.checkoutId,
                        input.comeFromSelfcare
                    )
                    .doOnNext { onCheckoutRegistered(it) }
            } else {
                Observable.error(AccountsException.Unauthenticated())
            }

        private fun onCheckoutRegistered(it: ProcessResult2) {
            if (it.inError) {
                // Throwing inside doOnNext makes RxJava deliver this exception to the subscriber
                // as onError, which ends the stream.
                throw ProcessesException.RegisterCB(it)
            } else {
                checkout = it
            }
        }
    }

    data class Input(val orphan: Boolean, val checkoutId: String, val comeFromSelfcare: Boolean)
}
