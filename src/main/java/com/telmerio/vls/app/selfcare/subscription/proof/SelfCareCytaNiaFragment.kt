/*
 * Subscription-proof screen on the CytaNia base. A row's download action hands the Sale to the
 * presenter's downloadReceipt. showReceiptFile, the CytaNiaView callback, shares the Document it
 * receives through IntentUtils.
 */
package com.telmerio.vls.app.selfcare.subscription.proof

import android.os.Bundle
import android.view.View
import app.util.IntentUtils
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.vls.luxembourg.R
import cytania.CytaNiaPresenter
import cytania.CytaNiaView
import domain.account.Document
import selfcare.sales.ProofDownloadListener
import viewbinding.applyVisibility
import javax.inject.Inject

/**
 * Subscription proof: the paid subscription periods; choosing one downloads its receipt, which is
 * then shared, and files the self-care case.
 */
class SelfCareCytaNiaFragment : CytaNiaHiltFragment(), CytaNiaView {

    @Inject
    override lateinit var presenter: CytaNiaPresenter

    override val emptyTextId: Int = R.string.selfcare_no_sales_for_trip_message

    override val downloadProofListener = object : ProofDownloadListener {
        override fun onDownloadProof(sale: Sale) {
            presenter.downloadReceipt(sale)
        }
    }

    override fun showReceiptFile(document: Document) {
        // requireContext throws if the fragment is detached when the document arrives.
        IntentUtils.shareDocument(requireContext(), document)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The texts are set before super.onViewCreated, so the base already finds them in place.
        binding.title.text = getString(R.string.selfcare_question_subscription_proof)
        binding.description.applyVisibility(false)
        binding.description.text = getString(R.string.selfcare_subscription_proof_download)
        super.onViewCreated(view, savedInstanceState)
    }
}
