/*
 * Shows the final sign-up step and takes its behaviour from the shared view model. When
 * activityClass holds SubscribeActivity, the screen counts as onboarding: it shows the first
 * description, hides the offers button and makes Continue step the stepper back. Otherwise it
 * shows the second description and the offers button, and Continue opens the complete-account
 * screen.
 */
package com.telmerio.vls.app.signup.step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.app.signup.SignUpModule.SignUpViewModel
import com.telmerio.vls.app.subscribe.SubscribeActivity
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepperView
import app.extensions.startCompleteAccountActivity
import app.extensions.startNavigationActivity
import viewbinding.applyVisibility
import javax.inject.Inject

class SignUpDoneFragment : SignUpStepFragmentBase() {

    @Inject
    internal lateinit var data: SignUpViewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.sign_up_done_step,
            container,
            false
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null value or any other class gives false. The value is read once here and captured by
        // the click listener below, so a later change only takes effect when the view is
        // recreated.
        val isOnBoarding = data.activityClass.value == SubscribeActivity::class.java

        requireView().findViewById<TextView>(ViewIds.descriptionText)
            .setText(
                if (isOnBoarding) {
                    R.string.create_account_step_4_description_1
                } else {
                    R.string.create_account_step_4_description_2
                }
            )

        requireView().findViewById<Button>(ViewIds.showOffersButton)
            .applyVisibility(!isOnBoarding)

        requireView().findViewById<Button>(ViewIds.showOffersButton)
            .setOnClickListener {
                navigateToOffers()
            }

        requireView().findViewById<Button>(ViewIds.continueButton)
            .setOnClickListener {
                if (isOnBoarding) {
                    requireView()
                        .findViewById<StepperView>(ViewIds.stepper_view)
                        .showPrevious()
                } else {
                    returnToPrevious()
                }
            }
    }

    /**
     * Opens the navigation activity on the offers destination and then finishes this screen,
     * whereas returnToPrevious leaves the screen in place.
     */
    fun navigateToOffers() {
        requireBaseActivity()
            .startNavigationActivity(R.id.nav_offers)

        this.finish()
    }

    fun returnToPrevious() {
        requireBaseActivity()
            .startCompleteAccountActivity()
    }
}
