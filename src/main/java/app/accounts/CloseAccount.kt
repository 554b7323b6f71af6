/*
 * Closes an account by creating a process for it through the process gateway, then turns the
 * process result into a Completable that fails when the result is marked in error.
 */
package app.accounts

import app.process.result.ProcessResult as ProcessResult2
import app.service.ProcessGateway
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.core.Completable
import usecase.UseCase
import java.util.UUID
import javax.inject.Inject

interface CloseAccount : UseCase<CloseAccount.Input, Completable> {

    data class Input(val accountId: UUID, val cameFromSelfCare: Boolean)

    class Impl @Inject constructor(private val repository: ProcessGateway) : CloseAccount {

        /**
         * @see UseCase.execute
         */
        override fun execute(input: Input): Completable {
            val builder = Process.ProcessBuilder()
            // The self-care origin is set on the builder only for requests from self-care;
            // otherwise the builder goes to createProcess unchanged.
            if (input.cameFromSelfCare) {
                builder.withSelfcareOrigin()
            }
            return repository
                .createProcess(input.accountId, builder)
                .flatMapCompletable { checkUnsubscribable(it) }
        }

        /**
         * Because this runs inside flatMapCompletable, RxJava delivers the thrown NotUnsubscribed
         * as onError, so callers see a failed Completable rather than a crash.
         */
        private fun checkUnsubscribable(processResult: ProcessResult2): Completable {
            if (processResult.inError) {
                throw AccountsException.NotUnsubscribed()
            }
            return Completable.complete()
        }
    }
}
