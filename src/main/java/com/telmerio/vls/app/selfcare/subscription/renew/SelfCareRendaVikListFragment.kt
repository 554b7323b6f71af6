/*
 * List for stopping tacit renewal. Row taps and onSubscriptionSelected both put the chosen
 * PeriodItem in a bundle and navigate to the detail. Only onSubscriptionSelected raises
 * pendingNavigation, which makes onStart leave this list as well. The presenter is bound in
 * onAttach.
 */
package com.telmerio.vls.app.selfcare.subscription.renew

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.extensions.NavigationHelper
import app.extensions.putSubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.vls.luxembourg.R
import rendavik.RendaVikPresenterContract
import rendavik.RendaVikView
import javax.inject.Inject

/**
 * Stop the tacit renewal: the long-term and park subscriptions (none while a post-payment was
 * rejected); the chosen one goes to the confirmation screen.
 */
class SelfCareRendaVikListFragment : RendaVikHiltFragment(), RendaVikView {

    @Inject
    override lateinit var presenter: RendaVikPresenterContract

    /**
     * Set only by onSubscriptionSelected and never cleared; once it is true, every onStart of this
     * instance navigates up.
     */
    private var pendingNavigation = false

    private val subscriptionClickListener: (View, PeriodItem, Int) -> Unit = { _, item, _ ->
        navigateToDetail(item)
    }

    override fun getSubscriptionClickListener(): (View, PeriodItem, position: Int) -> Unit = subscriptionClickListener

    override fun onSubscriptionSelected(periodItem: PeriodItem) {
        // A list of one goes on at once; coming back from the detail leaves this screen too.
        pendingNavigation = true
        navigateToDetail(periodItem)
    }

    private fun navigateToDetail(periodItem: PeriodItem) {
        val bundle = Bundle().apply {
            putSubscriptionPeriod(periodItem)
        }
        NavigationHelper.navigate(findNavController(), R.id.action_selfcare_renew_list_to_detail, bundle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // presenter is lateinit, so reading it here throws if injection hasn't set it yet.
        bindPresenter(presenter, this)
    }

    override fun onStart() {
        super.onStart()
        if (pendingNavigation) {
            // Example: the item arrives through onSubscriptionSelected, the detail opens, and the
            // user comes back. onStart then runs with the flag true and pops this list too,
            // returning to the screen before it.
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.text = getString(R.string.selfcare_question_stop_tacit_renewal)
        binding.description.text = getString(R.string.selfcare_renew_list)
        binding.selectionText.text = getString(R.string.selfcare_select_subscription)
        super.onViewCreated(view, savedInstanceState)
    }
}
