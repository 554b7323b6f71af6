/*
 * Builds a regularisation process for a transaction and submits it for the given account through
 * the process gateway, returning the gateway's result stream.
 */
package payment

import app.process.result.ProcessResult as ProcessResult2
import app.service.ProcessGateway
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface PaymentUseCase : UseCase<PaymentUseCase.Input, Observable<ProcessResult2>> {

    data class Input(
            val accountId: UUID,
            val creditMotif: String,
            val transaction: Transaction
    )

    class PaymentUseCaseImpl @Inject constructor(
            private val repository: ProcessGateway
    ) : PaymentUseCase {

        /**
         * A transaction without a regulation id builds no process, and the call returns an empty
         * observable that completes without emitting any result.
         */
        override fun execute(input: Input) = buildProcess(input)?.let {
            repository.regularizeTransaction(input.accountId, it)
        } ?: Observable.empty<ProcessResult2>()

        /**
         * The regulation id becomes the builder's transaction id, and only the first sale's
         * subscription id, if any, is attached.
         */
        fun buildProcess(input: Input): Process.ProcessBuilder? = input.transaction.regulationId?.let { regulationId ->

            Process.ProcessBuilder()
                    .withTransactionId(regulationId)
                    .withCreditMotif(input.creditMotif)
                    .withAmount(input.transaction.amount)
                    .also { builder ->
                        input.transaction.sales.firstOrNull()?.subscriptionId?.let { builder.withSubscriptionId(it) }
                    }
        }
    }
}
