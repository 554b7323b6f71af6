/*
 * Drives a proof-documents step. On start it shows the proofs from the loaded subscription state.
 * User actions run the upload, delete or download use cases, with view loading states around each
 * call and results or errors sent back to the view. Every subscription goes into disposables so
 * they can be disposed together. The step validates against the view's proof items: it passes only
 * when every item holds a document, and those documents are then stored in userChoices.items.
 */
package com.telmerio.vls.app.subscribe.step.proofs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.vls.widget.stepper.StepException
import sc.DeprecatedDocument as DeprecatedDocument2
import app.extensions.addTo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import alvelio.AlveLio
import draravex.DraraVexModels
import draravex.loadData
import draravex.downloadProofModel
import draravex.uploadProof
import draravex.deleteProof
import draravex.DraraVexPresenterApi
import draravex.DraraVexViewApi
import app.mvp.SchedulerProvider

class DraraVexPresenter @Inject constructor(
    val view: DraraVexViewApi,
    val useCases: DraraVexModels,
    val userChoices: AlveLio,
    private val schedulers: SchedulerProvider
) : DraraVexPresenterApi, LifecycleEventObserver {

    override val disposables = CompositeDisposable()

    /**
     * Only ON_START and ON_STOP are acted on. Because this is a lifecycle observer, the proofs are
     * shown again on every ON_START, not just the first.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    override fun onStart() {
        view.showProofs(useCases.loadData.subscriptionState.proofsToDisplay)
    }

    override fun showAttachment(
        attachment: Attachment
    ) {
        // doOnSubscribe switches the view to its empty state before the upload runs. doFinally
        // hides loading whether the upload succeeds, fails or is disposed. On success the view
        // gets both the attachment and the document it produced.
        val disposable = useCases.uploadProof.execute(attachment)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe(this::onUploadSubscribe)
            .doFinally { view.hideLoading() }
            .subscribe(
                { onUploadSuccess(attachment, it) },
                { view.showErrorDialog(it) }
            )
        disposable.addTo(disposables)
    }

    override fun showDocument(
        document: DeprecatedDocument2
    ) {
        // Deletes the given document. On success the view shows its retry state; on failure it
        // gets the delete-specific error rather than the generic dialog.
        val disposable = useCases.deleteProof.execute(document)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe(this::onDeleteSubscribe)
            .doFinally { view.hideLoading() }
            .subscribe(
                { view.showRetry() },
                { view.showDeleteProofDocumentError(it) }
            )
        disposable.addTo(disposables)
    }

    override fun getProofsData(): Completable {
        // isEmpty() is true when every item has a document, so this branch fails the step when any
        // is missing. For example, with three items and one null document, isEmpty() is false, the
        // step fails with Validation, and userChoices is left unchanged.
        return if (!isEmpty()) {
            view.hideError()
            Completable.error(StepException.Validation())
        } else {
            // mapNotNull drops null documents, although this branch is reached only when none are
            // null.
            userChoices.items = view.getProofItems().mapNotNull { it.document }
            Completable.complete()
        }
    }

    override fun isEmpty(): Boolean {
        // all() is true for an empty list, so a step with no proof items validates and stores an
        // empty list.
        return view.getProofItems().all { it.document != null }
    }

    override fun showProof(proof: Proof) {
        // Downloads the proof's model for display; errors share the generic dialog used by upload.
        val disposable = useCases.downloadProofModel.execute(proof)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe(this::onDownloadSubscribe)
            .doFinally { view.hideLoading() }
            .subscribe(
                { view.showProofModel(it) },
                { view.showErrorDialog(it) }
            )
        disposable.addTo(disposables)
    }

    override fun getProofCount(): Int {
        // Counts only items that already have a document; two attached out of five gives 2.
        return view.getProofItems()
            .count { it.document != null }
    }

    private fun onDeleteSubscribe(
        disposable: Disposable,
    ) {
        view.hideProgress()
    }

    private fun onDownloadSubscribe(
        disposable: Disposable,
    ) {
        view.showProgress()
    }

    private fun onUploadSubscribe(
        disposable: Disposable
    ) {
        view.showEmpty()
    }

    private fun onUploadSuccess(
        attachment: Attachment,
        document: DeprecatedDocument2
    ) {
        view.showAttachedDocument(attachment, document)
    }
}
