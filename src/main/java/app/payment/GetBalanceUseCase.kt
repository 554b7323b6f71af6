/*
 * Deletes a stored document through AttachmentRepository. The Completable carries no value and
 * ends when the repository's deletion stream ends.
 */
package app.payment

import sc.DeprecatedDocument as DeprecatedDocument2
import usecase.UseCase
import domain.repository.AttachmentRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Get balance use case
 *
 */
interface GetBalanceUseCase : UseCase<DeprecatedDocument2, Completable> {
    class GetBalanceUseCaseImpl @Inject constructor(private val repository: AttachmentRepository) :
        GetBalanceUseCase {
        override fun execute(input: DeprecatedDocument2): Completable {
            // Only the document's id is passed on, so the input's other fields play no part.
            return repository.delete(input.id)
        }
    }
}
