/*
 * Shows the proofs step of the subscription flow as a RecyclerView of required proofs, lets the
 * user attach a file to each one, and forwards user actions to the injected presenter. Picking a
 * file first requests camera permission, then uses a result launcher registered in onAttach; the
 * returned uri becomes an Attachment passed to presenter.showAttachment. The presenter answers
 * through showAttachedDocument or showRetry, which update the adapter and the validate button. The
 * stepper's validate work is delegated to presenter.getProofsData.
 */
package com.telmerio.vls.app.subscribe.step.proofs

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import app.ui.list.DividerDecoration
import sc.DeprecatedDocument as ProofDocument
import domain.account.Document as DownloadedDocument
import app.util.IntentUtils
import app.mapper3.EmailMapper
import draravex.ProofAdapter
import draravex.ProofItem
import draravex.DraraVexPresenterApi
import draravex.DraraVexViewApi
import app.stepper.StepWork
import javax.inject.Inject

class DraraVexFragment : DraraVexFragmentBase(),
    DraraVexViewApi {

    @Inject
    override lateinit var presenter: DraraVexPresenterApi

    @Inject
    lateinit var mPermissionChecker: PermissionChecker

    /**
     * Created in onViewCreated, so presenter callbacks that touch it must not arrive before the
     * view exists.
     */
    private lateinit var mAdapter: ProofAdapter
    /**
     * Registered in onAttach, because registerForActivityResult must be called before the fragment
     * is started.
     */
    private lateinit var mPickAttachment: ActivityResultLauncher<IntentUtils.FileChooserContract.FileChooserInput>
    private val emailMapper = EmailMapper

    private fun showAttachment(uri: Uri?) {
        // A null uri, returned when no file is chosen, is ignored.
        if (uri != null) {
            // Falls back to image/jpg when the content resolver reports no type for the uri.
            val type = requireBaseActivity().contentResolver.getType(uri) ?: "image/jpg"
            val attachment = emailMapper.createAttachment(requireBaseActivity(), uri, type)
            presenter.showAttachment(attachment)
        }
    }

    override fun showProofs(proofs: List<Proof>) {
        // Items are set only once; later calls keep the existing items and their attachments and
        // only refresh the button.
        if (mAdapter.isEmpty()) {
            mAdapter.setItems(proofs.map { ProofItem(proof = it) })
        }
        updateValidateButton()
    }

    override fun hideError() {
        AndroidUtils
            .showDialogFromResource(requireBaseActivity(), R.string.subscribe_step_2_fail)
            .setTitle(R.string.subscribe_step_2_title)
    }

    override fun showAttachedDocument(attachment: Attachment, document: ProofDocument) {
        mAdapter.attachDocument(attachment, document)
        updateValidateButton()
    }

    override fun showRetry() {
        mAdapter.clearAttachment()
        updateValidateButton()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The chosen uri goes straight to showAttachment.
        mPickAttachment = registerForActivityResult(
            IntentUtils.FileChooserContract(),
            ::showAttachment
        )
        bindPresenter(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAdapter = ProofAdapter()
        mAdapter.setClickListener(object :
            ProofAdapter.ProofClickListener {
            override fun onClick(item: ProofItem, position: Int) {
                pickAttachment()
            }
        })
        mAdapter.setActionListener(object :
            ProofAdapter.ProofActionListener {
            override fun onAction(item: ProofItem, position: Int) {
                // Does nothing for items that have no document yet.
                item.document?.let { presenter.showDocument(it) }
            }
        })
        mAdapter.setSelectListener(object :
            ProofAdapter.ProofSelectListener {
            override fun onSelect(item: ProofItem, position: Int) {
                presenter.showProof(item.proof)
            }
        })

        proofsListView.addItemDecoration(
            DividerDecoration(requireBaseActivity())
        )
        proofsListView.adapter = mAdapter
        AndroidUtils.postScrollRecyclerToCenter(proofsListView)
        // The stepper view is looked up in the host activity, and this fragment's validate button
        // is bound to it as its next button.
        requireBaseActivity().findViewById<StepperView>(com.telmerio.vls.luxembourg.R.id.stepper_view).bindNextButtons(
            validateStep2Button
        )
    }

    private fun attachmentFileName(): String {
        // With 2 selected items, for example, the name is attachment_2.jpg.
        return "attachment_${mAdapter.getSelectedCount()}.jpg"
    }

    private fun updateValidateButton() {
        validateStep2Button.let {
            it.isEnabled = presenter.isEmpty()
        }
    }

    override fun showDownloadProgress() {
        showProgress(getString(R.string.download_in_progress))
    }

    override fun hideProgress() {
        showProgress(getString(R.string.sending_in_progress))
    }

    override fun getProofItems(): List<ProofItem> {
        return mAdapter.getVisibleItems()
    }

    override fun showEmpty() {
        showProgress(getString(R.string.sending_in_progress))
    }

    override fun showErrorDialog(error: Throwable) = showError(error)

    override fun showLoadError(error: Throwable) {
        AndroidUtils.showDialogFromResource(requireBaseActivity(), R.string.document_remove)
    }

    open fun pickAttachment() {
        // The file chooser opens only if the permission is granted; a denial does nothing.
        mPermissionChecker.requestCameraPermissions(requireBaseActivity(), null) {
            if (it) {
                val input = IntentUtils.FileChooserContract.FileChooserInput(
                    fileName = attachmentFileName(),
                    mimeType = "*/*"
                )
                mPickAttachment.launch(input)
            }
        }
    }

    override fun showDownloadedProof(document: DownloadedDocument) {
        IntentUtils
            .shareDocument(requireBaseActivity(), document)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.subscribe_proofs_step, container, false)
    }

    /**
     * Marks this method as the step's validate work; its result is the presenter's Completable.
     */
    @StepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): io.reactivex.rxjava3.core.Completable {
        return presenter.getProofsData()
    }

}

/**
 * Looked up through requireView on every access, so it works only while the fragment's view exists
 * and throws otherwise.
 */
private val DraraVexFragment.proofsListView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.proofsListView)
private val DraraVexFragment.validateStep2Button get() = requireView().findViewById<android.widget.Button>(R.id.validateStep2Button)
