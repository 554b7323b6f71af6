/*
 * Wraps attachment upload as a use case. The constructor-injected implementation hands the
 * incoming Attachment to AttachmentRepository.upload and returns the resulting stream of
 * DeprecatedDocument2 unchanged.
 */
package app.payment

import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import sc.DeprecatedDocument as DeprecatedDocument2
import usecase.UseCase
import domain.repository.AttachmentRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * Get attachment use case
 *
 */
interface GetAttachmentUseCase : UseCase<Attachment, Observable<DeprecatedDocument2>> {
    class GetAttachmentUseCaseImpl @Inject constructor(private val repository: AttachmentRepository) :
        GetAttachmentUseCase {
        override fun execute(input: Attachment): Observable<DeprecatedDocument2> {
            // No mapping or error handling is added, so whatever the repository emits, errors
            // included, reaches the caller as is.
            return repository.upload(input)
        }
    }
}
