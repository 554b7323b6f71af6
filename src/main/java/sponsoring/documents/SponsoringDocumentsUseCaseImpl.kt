/*
 * Looks up the sponsoring for a given type and then loads its attached document. execute chains
 * the sponsoring repository's Observable into fetchDocument with flatMap. Each emitted sponsoring
 * triggers one attachment request by its documentId, and every resulting document is merged into
 * the returned stream. An error from either repository ends that stream.
 */
package sponsoring.documents

import sc.Document as Document2
import app.sponsoring.SponsoringUseCase
import com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring
import domain.repository.AttachmentRepository
import domain.repository.SponsoringRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SponsoringDocumentsUseCaseImpl @Inject constructor(
    private val sponsoringRepository: SponsoringRepository,
    private val documentsRepository: AttachmentRepository
) : SponsoringUseCase {

  override fun execute(input: Sponsoring.Type): Observable<Document2> {
    return sponsoringRepository.getSponsoring(type = input)
        .flatMap { sponsoring -> fetchDocument(sponsoring) }
  }

  private fun fetchDocument(sponsoring: Sponsoring): Observable<Document2> {
    return documentsRepository.get(sponsoring.documentId)
  }
}
