/*
 * Shows one subscription's renewal detail with a single stop button, then passes the presenter's
 * outcome to the self-care final screen. The presenter is bound on attach. A tap passes periodItem
 * to onPeriodSelected, and showProgress disables the button. Then showRenewalStopped or showError
 * builds the final screen's arguments.
 */
package com.telmerio.vls.app.selfcare.subscription.renew.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.extensions.NavigationHelper
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.luxembourg.R
import renewal.RenewDetailPresenter
import renewal.RenewDetailView
import javax.inject.Inject

/**
 * Stop the tacit renewal of one subscription: its details, and the button that turns the renewal
 * off and files the self-care case; the outcome shows on the final screen.
 */
class SelfCareRendaVikDetailFragment : RendaVikDetailHiltFragment(), RenewDetailView {

    @Inject
    override lateinit var presenter: RenewDetailPresenter

    override val titleRes = R.string.selfcare_question_stop_tacit_renewal

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindPresenter(presenter, this)
    }

    override fun bindStatuses(isError: Boolean, statuses: List<SubscriptionStatus>) {
        // On error the button is gone, so no stop request can be sent from this screen.
        binding.subscriptionButton.visibility = if (isError) View.GONE else View.VISIBLE
        binding.subscriptionButton.text = getString(R.string.selfcare_renew_stop)
        binding.subscriptionButton.setOnClickListener { presenter.onPeriodSelected(periodItem) }
    }

    override fun showProgress() {
        // Disabled so another tap cannot send a second request. Both outcomes leave for the final
        // screen, so the button is not re-enabled here.
        binding.subscriptionButton.isEnabled = false
        showLoading()
    }

    override fun showRenewalStopped() {
        hideLoading()
        navigateToFinal(true, getString(R.string.selfcare_subscription_desactivated))
    }

    /**
     * Whatever the failure, the final screen gets the same generic text and offers the contact
     * button.
     */
    override fun showError(error: Throwable) {
        hideLoading()
        navigateToFinal(false, getString(R.string.accounts_exception_generic))
    }

    /**
     * Both outcomes share the stop-renewal title, and only a failure shows the contact button.
     */
    private fun navigateToFinal(response: Boolean, text: String) {
        val bundle = Bundle().apply {
            putBoolean("RESPONSE", response)
            putInt("TITLE_DISPLAY", SelfCareQuestion.STOP_TACIT_RENEWAL.titleRes)
            putString("TEXT_DISPLAY", text)
            putBoolean("SHOW_CONTACT_BUTTON", !response)
        }
        NavigationHelper.navigate(findNavController(), R.id.action_selfcare_loading_to_final, bundle)
    }
}
