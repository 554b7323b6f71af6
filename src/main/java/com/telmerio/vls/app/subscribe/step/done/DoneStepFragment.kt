/*
 * Shows the last screen of the subscription flow and sends the user to the map. The title and
 * description are chosen from the subscription state and the injected action. A badge change
 * overrides both the period-based title and the default description. The title is set on every
 * resume, while the description and button are set up once when the view is created.
 */
package com.telmerio.vls.app.subscribe.step.done

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import com.telmerio.vls.luxembourg.R
import app.extensions.startNavigationActivity
import javax.inject.Inject
import com.telmerio.vls.databinding.SubscribeDoneStepBinding
import app.subscribe.tracking.SubscribeUseCase

class DoneStepFragment : DoneStepFragmentBase() {

    @Inject
    lateinit var loadDataUseCase: SubscribeUseCase

    @Inject
    lateinit var action: SubscribeAction

    override fun onResume() {
        super.onResume()

        // Runs on each resume. A selected period switches the title, and the badge-change check
        // below runs afterwards, so its title wins when both apply.
        loadDataUseCase.subscriptionState.periodItem?.let {
            subscribe_step_6_title.setText(R.string.subscribe_step_2_3_title_2)
        }

        if (action == SubscribeAction.CHANGE_BADGE) {
            subscribe_step_6_title.setText(R.string.badge_step_2_3_title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribe_step_next.setOnClickListener {
            // Opens the navigation screen on the map destination, then finishes this activity so
            // the subscription flow is closed behind it.
            requireBaseActivity().startNavigationActivity(R.id.nav_map)
            requireBaseActivity().finish()
        }

        // Uses the generic product name unless the offer is of type PARK and has a non-null title.
        // For example, a PARK offer with a null title still shows the product name.
        var offerName: String = getString(R.string.product_name)
        if (loadDataUseCase.subscriptionState.offer.type == Offer.Type.PARK) {
            loadDataUseCase.subscriptionState.offer.title?.let { offerName = it }
        }

        subscribe_step_6_description.text = getString(R.string.subscribe_step_6_description, offerName)

        if (action == SubscribeAction.CHANGE_BADGE) {
            // Replaces the default description for a badge change, passing offerName for both
            // format arguments.
            subscribe_step_6_description.text = getString(R.string.badge_step_2_3_badge_owner_description, offerName, offerName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.subscribe_done_step, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The views of subscribe_done_step, through its binding.
    private val subscribe_step_6_title get() = SubscribeDoneStepBinding.bind(requireView()).titleTextView
    /**
     * Every access binds the current view again through requireView, so these properties throw
     * outside the view's lifetime.
     */
    private val subscribe_step_6_description get() = SubscribeDoneStepBinding.bind(requireView()).descriptionTextView
    private val subscribe_step_next get() = SubscribeDoneStepBinding.bind(requireView()).goMapButton
}
