/*
 * Lists a trip's sales as payment proofs and saves a chosen proof to a file. Tapping a sale passes
 * it to the injected presenter through downloadProofListener. saveProofFile, part of the same
 * PaymentProofView contract, writes a given stream to a file under the given name.
 */
package com.telmerio.vls.app.selfcare.paymentProof

import android.os.Bundle
import android.view.View
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.vls.luxembourg.R
import dagger.hilt.android.AndroidEntryPoint
import app.util.IntentUtils
import paymentproof.PaymentProofPresenter
import paymentproof.PaymentProofView
import selfcare.sales.ProofDownloadListener
import viewbinding.applyVisibility
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject

@AndroidEntryPoint
class SelfCarePaymentProofFragment : SelfCarePaymentProofFragmentHilt(), PaymentProofView {

    @Inject
    override lateinit var presenter: PaymentProofPresenter

    override val emptyTextId: Int = R.string.selfcare_no_sales_for_trip_message

    override val downloadProofListener = object : ProofDownloadListener {
        override fun onDownloadProof(sale: Sale) {
            presenter.onSaleSelected(sale)
        }
    }

    @Throws(IOException::class)
    override fun saveProofFile(stream: InputStream, fileName: String) {
        // An IOException from the copy is not caught here and propagates to the caller, as the
        // annotation declares.
        IntentUtils.copyStreamToFile(requireContext(), stream, fileName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title and description are set before super.onViewCreated runs. The description
        // receives its text but is hidden.
        binding.title.text = getString(R.string.selfcare_payment_proof)
        binding.description.applyVisibility(false)
        binding.description.text = getString(R.string.selfcare_download_proof_payment)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun clearViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.clearViews()
    }
}
