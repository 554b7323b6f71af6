package draravex

import domain.account.Document2
import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import sc.DeprecatedDocument as DeprecatedDocument2
import app.mvp.PresenterOwner

/**
 * Screen contract; getProofItems exposes the adapter's items, including any attachments chosen so
 * far.
 */
interface DraraVexViewApi : PresenterOwner<DraraVexPresenterApi> {
    fun showLoadError(error: Throwable)
    fun showProofs(offers: List<Proof>)
    fun showDownloadedProof(document: Document2)
    fun showAttachedDocument(attachment: Attachment, document: DeprecatedDocument2)
    fun getProofItems(): List<ProofItem>
    fun showProgress()
    fun hideProgress()
    fun showEmpty()
    fun hideLoading()
    fun showErrorDialog(error: Throwable)
    fun showRetry()
    fun hideError()
}
