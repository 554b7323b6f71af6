/*
 * Runs the document-deposit step of a stolen-bike self-care case. It picks the title, message and
 * visible buttons from the case resolution and from the attachments chosen so far. The case is
 * read from the arguments in readIntentExtras, and the binding is inflated in onCreateView.
 * onViewCreated then wires the listeners and renders the screen. Attachments come back as a
 * fragment result from the attachment screen this fragment opens. Submitting passes the trip,
 * comment and resolution to the injected presenter, and the DepositView callbacks (showLoading,
 * showSuccess, showSelfCareError) move on to the loading or final screens with argument bundles.
 */
package com.telmerio.vls.app.selfcare.stolenbike.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseStolenBike
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.FragmentSelfCareDepositBinding
import com.telmerio.vls.luxembourg.R
import dagger.hilt.android.AndroidEntryPoint
import app.selfcare.deposit.DepositView
import app.selfcare.deposit.SelfCareDepositContract
import app.extensions.getAttachments
import app.extensions.getSelfCareCreateCase
import app.extensions.navigateSafely
import app.extensions.putAttachmentUris
import javax.inject.Inject

/**
 * Screen to show instructions on how to join the documents.
 */
@AndroidEntryPoint
class SelfCareDepositFragment : DepositHiltFragment(), DepositView {

    /**
     * Hilt field-injects this presenter, so it is set before any view callback below uses it.
     */
    @Inject
    override lateinit var presenter: SelfCareDepositContract

    private lateinit var binding: FragmentSelfCareDepositBinding

    /**
     * Set only when the arguments hold "SELFCARE_CREATE_CASE". updateView and every submit path
     * read it, so reading it before readIntentExtras has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selfCareCreateCaseStolenBike: SelfCareCreateCaseStolenBike

    /**
     * Starts empty and is replaced as a whole on each fragment result, never appended to. Whether
     * it is empty decides the submit path and the layout.
     */
    private var attachments = ArrayList<Attachment>()

    private fun initViews() {
        // The request key must equal the one the attachment screen uses when it sets its result.
        // Passing this fragment as lifecycle owner means results are delivered only while it is at
        // least started.
        parentFragmentManager.setFragmentResultListener("DEPOSIT_ATTACHMENT_REQUEST", this) { _, bundle ->
            attachments = bundle.getAttachments()
            updateView()
        }

        binding.selfCareDepositModifyButton.setOnClickListener { onAttachClick(it) }
        binding.selfCareDepositCancelButton.setOnClickListener { onCancelClick(it) }
        binding.selfCareDepositJoinLaterButton.setOnClickListener { onSubmitWithCrcClick(it) }
        binding.selfCareDepositValidateButton.setOnClickListener { onSubmitClick(it) }
    }

    /**
     * Sends the case with closeCase = false and no attachments, leaving the documents to be
     * supplied later.
     */
    private fun onSubmitWithCrcClick(view: View) {
        presenter.sendSelfCareCase(
            trip!!,
            selfCareCreateCaseStolenBike.comment,
            selfCareCreateCaseStolenBike.resolution,
            closeCase = false
        )
    }

    private fun onSubmitClick(view: View) {
        // With no attachments the case is sent and closed directly. Otherwise the attachment
        // variant is used, which takes no closeCase flag.
        if (attachments.isEmpty()) {
            presenter.sendSelfCareCase(
                trip!!,
                selfCareCreateCaseStolenBike.comment,
                selfCareCreateCaseStolenBike.resolution,
                closeCase = true
            )
        } else {
            presenter.sendCaseWithAttachments(
                trip!!,
                attachments,
                selfCareCreateCaseStolenBike.comment,
                selfCareCreateCaseStolenBike.resolution
            )
        }
    }

    private fun updateView() {
        // THEFT needs no documents, so this flag hides all document-related controls further down.
        val simpleTheft = selfCareCreateCaseStolenBike.resolution == SelfCareCreateCase.Resolution.THEFT
        // The else branch covers ROBBERY and any other resolution that is not named above.
        when (selfCareCreateCaseStolenBike.resolution) {
            SelfCareCreateCase.Resolution.THEFT -> {
                binding.selfCareDepositTitle.text = getString(R.string.selfcare_deposit_title_simple)

                val productName = getString(R.string.product_name)
                binding.selfCareDepositMessage.text = getString(R.string.selfcare_deposit_title_simple_description, productName)
            }
            SelfCareCreateCase.Resolution.BREAKING_AND_ENTERING -> {
                binding.selfCareDepositTitle.text = getString(R.string.selfcare_deposit_title_burglary)
                binding.selfCareDepositMessage.text = getString(R.string.selfcare_deposit_title_penalty)
            }
            else -> {
                binding.selfCareDepositTitle.text = getString(R.string.selfcare_deposit_title_robbery_with_violence)
                binding.selfCareDepositMessage.text = getString(R.string.selfcare_deposit_title_penalty)
            }
        }

        // For example, BREAKING_AND_ENTERING with 0 attachments shows the join-now and join-later
        // buttons. THEFT always takes the else branch, whatever the attachments are, with modify,
        // count and image hidden.
        if (attachments.isEmpty() && !simpleTheft) {
            binding.selfCareDepositModifyButton.visibility = View.GONE
            binding.selfCareDocumentCountText.visibility = View.GONE
            binding.selfCareDepositButtonsLayout.visibility = View.GONE
            binding.selfCareDepositJoinNowButton.visibility = View.VISIBLE
            binding.selfCareDepositJoinLaterButton.visibility = View.VISIBLE
            binding.selfCareDepositDocumentImage.setImageResource(R.drawable.add_doc_pending)
        } else {
            binding.selfCareDepositModifyButton.visibility = if (simpleTheft) View.GONE else View.VISIBLE
            binding.selfCareDocumentCountText.visibility = if (simpleTheft) View.GONE else View.VISIBLE
            binding.selfCareDepositButtonsLayout.visibility = View.VISIBLE
            binding.selfCareDepositJoinNowButton.visibility = View.GONE
            binding.selfCareDepositJoinLaterButton.visibility = View.GONE
            binding.selfCareDepositDocumentImage.visibility = if (simpleTheft) View.GONE else View.VISIBLE
            binding.selfCareDepositDocumentImage.setImageResource(R.drawable.add_doc_ok)
            // Only the two violent resolutions have a count message. For ROBBERY with 2
            // attachments, getQuantityString(res, 2, 2) picks the plural form for 2 and formats 2
            // into it. THEFT gets null and an empty text, which is hidden anyway.
            val pluralResource = when (selfCareCreateCaseStolenBike.resolution) {
                SelfCareCreateCase.Resolution.BREAKING_AND_ENTERING -> R.plurals.self_care_deposit_join_confirmation_violence
                SelfCareCreateCase.Resolution.ROBBERY -> R.plurals.self_care_deposit_join_confirmation_violence
                else -> null
            }
            binding.selfCareDocumentCountText.text = if (pluralResource != null) {
                resources.getQuantityString(pluralResource, attachments.size, attachments.size)
            } else {
                ""
            }
        }
    }

    private fun openAttachments() {
        val b = Bundle()
        // Passes the current URIs so the attachment screen opens with the selection already made.
        // Its result then replaces the list through the listener in initViews.
        b.putAttachmentUris(ArrayList(attachments.map { it.uri }))
        navigateSafely(
            findNavController(),
            R.id.action_selfcare_deposit_to_deposit_attachment,
            b
        )
    }

    /**
     * The final screen reads these keys. The title is always the stolen-bike question title, and
     * response marks success or failure.
     */
    private fun navigateToFinal(response: Boolean, text: String, hasCrcLink: Boolean) {
        val b = Bundle()
        b.putBoolean("RESPONSE", response)
        b.putInt("TITLE_DISPLAY", SelfCareQuestion.BIKE_STOLEN.titleRes)
        b.putString("TEXT_DISPLAY", text)
        b.putBoolean("HAS_CRC_LINK", hasCrcLink)
        navigateSafely(
            findNavController(),
            R.id.action_selfcare_loading_to_final,
            b
        )
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        arguments?.run {
            if (this.containsKey("SELFCARE_CREATE_CASE")) {
                // The cast throws ClassCastException if the stored case is some other
                // SelfCareCreateCase subtype.
                selfCareCreateCaseStolenBike = this.getSelfCareCreateCase() as SelfCareCreateCaseStolenBike
            }
        }
    }

    /**
     * The loading screen gets a saving title and the create-case image through its argument keys.
     */
    override fun showLoading() {
        val b = Bundle().also {
            it.putString("ARG_LOADING_TITLE", getString(R.string.self_care_loading_saving_title))
            it.putInt("ARG_LOADING_IMAGE", R.drawable.ic_create_case)
        }

        navigateSafely(
            findNavController(),
            R.id.action_selfcare_deposit_to_loading,
            b
        )
    }

    /**
     * joinLater selects both the CRC completion text and the CRC link flag, so the two always
     * agree.
     */
    override fun showSuccess(joinLater: Boolean) {
        navigateToFinal(
            true,
            if (joinLater) getString(R.string.selfcare_registration_complete_crc) else getString(R.string.selfcare_registration_complete),
            joinLater
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentSelfCareDepositBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Join-now and modify both open the attachment screen. This listener is set here, the
        // others in initViews.
        binding.selfCareDepositJoinNowButton.setOnClickListener { onAttachIconClick(it) }
        initViews()
        // Renders once from the arguments, before any attachment result has arrived.
        updateView()
    }

    private fun onAttachClick(view: View) {
        openAttachments()
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    private fun onAttachIconClick(view: View) {
        openAttachments()
    }

    override fun showSelfCareError() {
        // A negative response with the try-again text and the CRC link.
        navigateToFinal(false, getString(R.string.selfcare_try_again), true)
    }
}
