/*
 * Declares the presenter side of the proofs screen: loading proofs as a Completable, count and
 * emptiness checks, and showing a proof, attachment or document.
 */
package draravex

import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import sc.DeprecatedDocument as DeprecatedDocument2
import app.mvp.ScreenPresenter
import io.reactivex.rxjava3.core.Completable

interface DraraVexPresenterApi : ScreenPresenter {
    /**
     * By default, dialogs returns this same CompositeDisposable, so both names refer to one
     * object.
     */
    val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable
    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable
        get() = disposables

    fun getProofsData(): Completable
    fun isEmpty(): Boolean
    fun getProofCount(): Int
    fun showProof(proof: Proof)
    fun showAttachment(attachment: Attachment)
    fun showDocument(document: DeprecatedDocument2)
}
