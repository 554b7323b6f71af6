/*
 * Lists the user's subscriptions for termination and, when one is picked, puts the chosen
 * PeriodItem in a Bundle and navigates to the comment screen. The presenter is bound in onAttach
 * and the header texts are set in onViewCreated. The adapter click callback and
 * onSubscriptionSelected both end in the same navigation call. Only onSubscriptionSelected sets
 * the flag that makes onStart pop this screen when it is shown again.
 */
package com.telmerio.vls.app.selfcare.subscription.terminate

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.vls.luxembourg.R
import app.extensions.navigate
import app.extensions.putSubscriptionPeriod
import subscriptions.selfcare.SelfCarePresenterContract
import javax.inject.Inject

class SelfCareSubscriptionTerminateListFragment : SubscriptionTerminateHiltFragment() {

    @Inject
    override lateinit var presenter: SelfCarePresenterContract

    /**
     * Set once a subscription is chosen through onSubscriptionSelected; onStart reads it to decide
     * whether this screen leaves the back stack.
     */
    private var pendingNavigation: Boolean = false
    /**
     * The clicked view and position are ignored; only the PeriodItem is needed for navigation.
     */
    private val subscriptionClickListener: (View, PeriodItem, Int) -> Unit = { _, item, _ ->
        navigateToComment(item)
    }

    private fun navigateToComment(selectedPeriod: PeriodItem) {
        val bundle = Bundle().apply {
            putSubscriptionPeriod(selectedPeriod)
        }
        navigate(findNavController(), R.id.action_SelfCareSubscriptionTerminateFragment_to_TerminateComment, bundle)
    }

    override fun onSubscriptionSelected(periodItem: PeriodItem) {
        pendingNavigation = true
        navigateToComment(periodItem)
    }

    override fun onStart() {
        super.onStart()
        // Coming back here after a pick, for example by Back from the comment screen, navigates up
        // at once instead of showing the list again.
        if (pendingNavigation) {
            findNavController().navigateUp()
        }
    }

    override fun getSubscriptionClickListener(): (View, PeriodItem, position: Int) -> Unit = subscriptionClickListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindPresenter(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.text = getString(R.string.selfcare_subscription_terminate)
        binding.description.text = getString(R.string.selfcare_subscription_terminate_list)
        binding.selectionText.text = getString(R.string.selfcare_subscription_terminate_choose)
        super.onViewCreated(view, savedInstanceState)
    }
}
