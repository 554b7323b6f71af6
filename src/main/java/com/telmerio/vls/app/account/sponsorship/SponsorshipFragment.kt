/*
 * Collects an email address, enables submission only while it passes the email check, hands it to
 * the presenter, and turns the presenter's success or failure callback into a move to an end
 * screen with a matching message. The view binding exists only between onCreateView and
 * onDestroyView, and onPrepare reads it, so onPrepare must run while the view exists. The submit
 * button's state is recomputed on every text change, not just once.
 */
package com.telmerio.vls.app.account.sponsorship

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.databinding.FragmentSponsorshipBinding
import com.telmerio.vls.luxembourg.R
import javax.inject.Inject
import sponsorship.SponsorshipPresenter
import sponsorship.SponsorshipView
import app.util.InputValidator

class SponsorshipFragment : SponsorshipHiltFragment(), SponsorshipView {

    @Inject
    override lateinit var presenter: SponsorshipPresenter
    private var _binding: FragmentSponsorshipBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * the backing field is null outside that window.
     */
    private val binding: FragmentSponsorshipBinding
        get() = _binding!!

    /**
     * Enables the validate button only while the field holds a valid email. It runs on every
     * keystroke through the watcher set up in onPrepare.
     */
    private fun updateSubmitState() {
        binding.validateButton.isEnabled = InputValidator.isValidEmail(binding.emailInput.getText())
    }

    private fun navigateToEnd(
        @StringRes messageId: Int,
        response: Boolean
    ) {
        // The message is resolved to text here, so the end screen gets a string rather than a
        // resource id. The CRC link and the contact button are always turned off on this path.
        val args = Bundle()
        args.putBoolean(RESPONSE, response)
        args.putString(TEXT_DISPLAY, getString(messageId))
        args.putBoolean(HAS_CRC_LINK, false)
        args.putBoolean(SHOW_CONTACT_BUTTON, false)

        findNavController().navigate(
            R.id.action_sponsorship_to_end, args
        )
    }

    override fun showSuccess() {
        navigateToEnd(R.string.sponsorship_success, true)
    }

    override fun showCreateSponsorshipError(error: Throwable) {
        // The already-exists check comes first, so an Error with both flags set shows that
        // message. Any throwable that is not an Error goes to the generic message.
        when {
            error is Error && error.isLtSubscriptionFound -> navigateToEnd(R.string.sponsorship_error_subscription_already_exists, false)
            error is Error && error.isLtSubscriptionNotFound -> navigateToEnd(R.string.sponsorship_error_no_valid_subscription, false)
            else -> navigateToEnd(R.string.sponsorship_error_generic, false)
        }
    }

    override fun onPrepare(extras: Bundle?) {
        super.onPrepare(extras)
        // This reads binding, so it fails if called outside the view's lifetime.
        binding.emailInput
            .getEditText()
            .addTextChangedListener(createEmailWatcher())
        binding.validateButton.setOnClickListener {
            // The keyboard is hidden before submission so it does not cover the screen the
            // presenter leads to.
            AndroidUtils.hideKeyboard(binding.emailInput)
            presenter.submitEmail(binding.emailInput.getText())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSponsorshipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the fragment stops holding a reference to the destroyed
        // view hierarchy.
        _binding = null
    }

    private fun createEmailWatcher(): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // Only onTextChanged acts. It ignores s and re-reads the whole field through
        // updateSubmitState.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = updateSubmitState()
        override fun afterTextChanged(s: Editable?) {}
    }

    companion object {
        private const val TEXT_DISPLAY = "TEXT_DISPLAY"
        private const val RESPONSE = "RESPONSE"
        private const val HAS_CRC_LINK = "HAS_CRC_LINK"
        /**
         * Unlike the other keys, this one is visible outside the class.
         */
        const val SHOW_CONTACT_BUTTON = "SHOW_CONTACT_BUTTON"
    }
}
