/*
 * Launches the payment activity for a card change as soon as the view exists, and turns its result
 * into the next screen. The launcher is registered in a property initializer, which runs when the
 * fragment is constructed; the Activity Result API requires registration before the fragment
 * starts. The result callback handles three cases. On success it shows a confirmation dialog that
 * sets a result on the host activity and finishes it. On error it shows an error dialog that pops
 * back, and on cancel it pops back directly.
 */
package com.telmerio.vls.app.selfcare.pay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.pay.PayActivity
import com.telmerio.vls.databinding.FragmentSelfcarePayLoadingBinding
import com.telmerio.vls.luxembourg.R
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.putOrder
import app.extensions.setComeFromSelfcare
import javax.inject.Inject

@AndroidEntryPoint
class SelfcarePayLoadingFragment : SelfcarePayLoadingFragmentHilt() {

    /**
     * The resultCode of the returned ActivityResult is compared with these values. -1 and 0 match
     * the platform's Activity.RESULT_OK and RESULT_CANCELED.
     */
    companion object {
        const val RESULT_OK = -1
        const val RESULT_ERROR = 2
        const val RESULT_CANCELED = 0
    }

    // region injections
    @Inject
    lateinit var behavior: AppBehavior

    // endregion

    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handlePaymentResult(result) }

    private lateinit var binding: FragmentSelfcarePayLoadingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelfcarePayLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is assigned in onCreateView, which runs first, so the loader can be shown here
        // before the payment activity opens.
        startLoading()
        startPayActivity()
    }

    private fun handlePaymentResult(result: ActivityResult) {
        // A result code other than these three matches no branch, so nothing happens and the
        // loader stays on screen.
        when (result.resultCode) {
            RESULT_OK -> {
                // If payment is ok
                showCBEdited()
            }
            RESULT_ERROR -> showEditCBError()
            RESULT_CANCELED -> findNavController().popBackStack()
        }
    }

    override fun clearViews() {

    }

    private fun startPayActivity() {
        val intent = Intent(context, PayActivity::class.java)
        // The order carries the currency code from the injected behavior. The intent is also
        // marked with setComeFromSelfcare(true) before launch.
        intent.putOrder(Order("", 0.0, behavior.currency.currencyCode, true))
        intent.setComeFromSelfcare(true)
        // Launching through the registered launcher sends the outcome back to handlePaymentResult.
        resultLauncher.launch(intent)
    }

    fun showEditCBError() {
        // The back stack is popped only from the dialog's callback, so the error message is seen
        // before the screen is left.
        AndroidUtils.showDialogFromResource(requireBaseActivity(), R.string.edit_cb_error) {
            findNavController().popBackStack()
        }
    }

    fun showCBEdited() {
        VLSDialog.Builder(requireBaseActivity())
            .setTitle(R.string.title_activity_payment_edit_cb)
            .setMessage(R.string.payment_step_4_title_edit_mode)
            .setNegativeButton(R.string.ok)
            .setResultListener { _, _ ->
                // Result code telling the caller that the card was changed
                requireActivity().setResult(5)
                // Finishing right after setResult delivers that code to whatever started the host
                // activity for a result.
                requireActivity().finish()
            }
            .show()
    }

    fun startLoading() {
        binding.loadingBar.showLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.clearViews()
    }
}
