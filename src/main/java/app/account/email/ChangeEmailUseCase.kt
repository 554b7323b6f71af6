/*
 * Changes an account's email by turning the input into a process with ProcessMapper and submitting
 * it for that account through the gateway's createProcessWithRefresh call. The ProcessResult it
 * yields becomes completion on success or an error otherwise, so callers only ever see a
 * Completable.
 */
package app.account.email

import io.reactivex.rxjava3.core.Completable
import app.process.mapping.ProcessMapper
import app.process.result.ProcessResult
import app.service.ProcessGateway
import usecase.UseCase
import java.util.UUID
import javax.inject.Inject

interface ChangeEmailUseCase : UseCase<ChangeEmailUseCase.Input, Completable> {

    data class Input(val accountId: UUID, val newEmail: String)

    class Impl @Inject constructor(
            private val repository: ProcessGateway): ChangeEmailUseCase {

        override fun execute(input: Input) : Completable {
            return repository.createProcessWithRefresh(
                    input.accountId,
                    ProcessMapper.createProcess(input),
                    true)
                    .flatMapCompletable { processResult -> processResult.requireSuccess() }
        }

        /**
         * Converts a failed result into an exception carrying its errorCode, so errors surface
         * through the returned Completable.
         */
        private fun ProcessResult.requireSuccess() : Completable {
            // Only inError decides failure; any other result completes, whatever errorCode holds.
            if (this.inError)
                throw Exception(errorCode)
            return Completable.complete()
        }
    }
}
