/*
 * Asks the user to confirm, closes the account and reports the result on the shared self-care
 * final screen. The presenter is bound on attach, and the confirm button calls unsubscribe. The
 * presenter answers through showUnsubscribed or showUnsubscribeError, and each builds the final
 * screen's arguments.
 */
package com.telmerio.vls.app.selfcare.unsubscribe

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.extensions.NavigationHelper
import app.selfcare.SelfCareUnsubscribeActions
import app.selfcare.SelfCareUnsubscribeView
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.FragmentSelfcareUnsubscribeBinding
import com.telmerio.vls.luxembourg.R
import javax.inject.Inject

/**
 * "Close my account": the user confirms, the account is closed and the final screen tells the
 * outcome; on success leaving it logs the user out (HAS_LOGOUT).
 */
class SelfCareUnsubscribeFragment : UnsubscribeHiltFragment(), SelfCareUnsubscribeView {

    @Inject
    override lateinit var presenter: SelfCareUnsubscribeActions

    /**
     * Set in onCreateView; as a lateinit, reading it before then throws.
     */
    private lateinit var binding: FragmentSelfcareUnsubscribeBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindPresenter(presenter, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelfcareUnsubscribeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.deleteAccountTitle.text = getString(R.string.selfcare_unsubscribe_confirm)
        // One tap sends one unsubscribe request through the presenter, and the answer arrives
        // later through the callbacks below.
        binding.validateButton.setOnClickListener { presenter.unsubscribe() }
        // Cancel only goes back up, without calling the presenter.
        binding.cancelButton.setOnClickListener { findNavController().navigateUp() }
    }

    override fun showUnsubscribed() {
        navigateToFinal(true, getString(R.string.unsubscribe_success_message))
    }

    /**
     * Every failure gives the same message, whatever the error.
     */
    override fun showUnsubscribeError(error: Throwable?) {
        navigateToFinal(false, getString(R.string.unsubscribe_error_message))
    }

    /**
     * HAS_LOGOUT copies response, so only a closed account logs the user out when the final screen
     * is left. The contact button appears only on failure.
     */
    private fun navigateToFinal(response: Boolean, text: String) {
        val bundle = Bundle().apply {
            putBoolean("RESPONSE", response)
            putInt("TITLE_DISPLAY", SelfCareQuestion.UNSUBSCRIBE.titleRes)
            putString("TEXT_DISPLAY", text)
            putBoolean("SHOW_CONTACT_BUTTON", !response)
            putBoolean("HAS_LOGOUT", response)
        }
        NavigationHelper.navigate(findNavController(), R.id.action_selfcare_loading_to_final, bundle)
    }
}
