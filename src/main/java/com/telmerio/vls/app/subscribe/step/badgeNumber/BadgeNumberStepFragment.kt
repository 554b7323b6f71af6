/*
 * Shows a badge number input as one step of the subscription stepper. On attach the fragment hands
 * itself to the injected presenter, and once its view exists it links its own validate button to
 * the activity's stepper view. When the stepper runs its VALIDATE work, validateStep defers to the
 * presenter, which reads badgeNumber and isInputValid back from this view and may call
 * showValidationError. Both getters look the input up through requireView, so they only work while
 * the fragment's view exists.
 */
package com.telmerio.vls.app.subscribe.step.badgeNumber

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import app.stepper.StepWork
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import app.badgenumber.StepPresenter
import app.badgenumber.BadgeNumberStepView

class BadgeNumberStepFragment : BadgeNumberStepFragmentBase(), BadgeNumberStepView {

    @Inject
    override lateinit var presenter: StepPresenter

    override val badgeNumber: String
        get() = requireView().findViewById<InputText>(ViewIds.badgeNumberInput).getText()

    override fun showValidationError() {
        AndroidUtils.showDialogFromResource(requireBaseActivity(), R.string.subscribe_step_3_badge_number_fail)
                .setTitle(R.string.subscribe_step_1_title)
    }

    // region View lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter must already be assigned at this point, or reading the lateinit property
        // throws.
        bindPresenter(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stepper = requireBaseActivity().findViewById<StepperView>(ViewIds.stepper_view)
        val nextButton = requireView().findViewById<Button>(ViewIds.validateBadgeNumberStepButton)
        // The button lookup needs the inflated layout, so the binding happens here and not in
        // onAttach.
        stepper.bindNextButtons(nextButton)
    }

    override fun isInputValid(): Boolean {
        // Only non-emptiness is checked here; no format rule is applied to the badge number.
        return requireView().findViewById<InputText>(ViewIds.badgeNumberInput).hasContent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.subscribe_badge_number_step, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // endregion

    @StepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): Completable {
        return presenter.validate()
    }
}
