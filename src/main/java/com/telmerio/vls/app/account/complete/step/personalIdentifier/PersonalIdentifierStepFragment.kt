/*
 * Screen for the personal-identifier step of account completion. The fragment inflates its layout,
 * sets the input hint and registers its validate button with the activity's stepper. When the
 * stepper asks the step to validate, it returns the presenter's Completable, and the presenter
 * calls back here to read the input text, toggle the input's loading state and show an error
 * dialog. The view-based callbacks reach through the fragment's view, so they only work between
 * onCreateView and onDestroyView.
 */
package com.telmerio.vls.app.account.complete.step.personalIdentifier

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import javax.inject.Inject
import onboarding.PersonalIdentifierStepContract
import onboarding.PersonalIdentifierStepView
import app.stepper.StepWork
import com.telmerio.vls.app.account.complete.step.hint
import com.telmerio.vls.app.account.complete.step.text

class PersonalIdentifierStepFragment :
    PersonalIdentifierStepFragmentBase(),
    PersonalIdentifierStepView {

    @Inject
    override lateinit var presenter: PersonalIdentifierStepContract

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.complete_account_step_personal_identifier, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The lateinit presenter must already be injected here; reading it unassigned throws
        // UninitializedPropertyAccessException.
        bindPresenter(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<InputText>(ViewIds.personalIdentifierInput).hint =
            getString(R.string.complete_account_step_personal_identifier_hint)

        // The stepper lives in the activity layout, not the fragment's, so it is looked up there;
        // if no view with that id exists the non-null call throws.
        requireBaseActivity().findViewById<StepperView>(ViewIds.stepper_view)
            .bindNextButtons(view.findViewById<Button>(ViewIds.validateButtonStepPersonalIdentifier))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The returned Completable is not subscribed here; loading and error callbacks only fire once
     * the caller subscribes.
     */
    @StepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): io.reactivex.rxjava3.core.Completable {
        return presenter.validate()
    }

    override fun getIdentifierText(): String {
        // view!! throws if the fragment has no view yet or it was destroyed.
        return view!!.findViewById<InputText>(ViewIds.personalIdentifierInput).text
    }

    /**
     * The error itself is not shown; every failure produces the same fixed title and message.
     */
    override fun showValidateStepError(error: Throwable) {
        VLSDialog.Builder(requireBaseActivity())
            .setTitle(R.string.personal_identifier_invalid_title)
            .setMessage(getString(R.string.personal_identifier_invalid_message))
            .setNegativeButton(R.string.ok)
            .show()
    }

    override fun showLoading() {
        view!!.findViewById<InputText>(ViewIds.personalIdentifierInput).showLoading()
    }

    override fun hideLoading() {
        // Ends the loading state by letting the input redraw its action button rather than calling
        // a dedicated hide method.
        view!!.findViewById<InputText>(ViewIds.personalIdentifierInput).updateActionButton()
    }
}
