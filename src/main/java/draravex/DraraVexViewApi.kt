/*
 * Declares the calls a presenter can make on the proofs screen's view, covering proof lists,
 * progress, empty, retry and error states. Three default methods forward to other members, so an
 * implementer only has to supply the abstract ones.
 */
package draravex

import domain.account.Document
import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import sc.DeprecatedDocument as DeprecatedDocument2
import app.mvp.PresenterOwner

interface DraraVexViewApi : PresenterOwner<DraraVexPresenterApi> {
    /**
     * Also reached through showDeleteProofDocumentError, so changing how this displays errors
     * changes both.
     */
    fun showLoadError(error: Throwable)
    fun showProofs(offers: List<Proof>)
    fun showDownloadedProof(document: Document)
    fun showAttachedDocument(attachment: Attachment, document: DeprecatedDocument2)
    fun getProofItems(): List<ProofItem>
    fun showDownloadProgress()
    /** The proof model's download is running. */
    fun showProgress() = showDownloadProgress()
    /** The proof model, downloaded: it is shared. */
    fun showProofModel(document: Document) = showDownloadedProof(document)
    /** Removing a proof document failed. */
    fun showDeleteProofDocumentError(error: Throwable) = showLoadError(error)
    fun hideProgress()
    fun showEmpty()
    fun hideLoading()
    fun showErrorDialog(error: Throwable)
    fun showRetry()
    fun hideError()
}
