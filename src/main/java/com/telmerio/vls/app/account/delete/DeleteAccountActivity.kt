/*
 * Hosts account deletion as a stepper. The user types an email, and the deletion step's VALIDATE
 * work hands the trimmed text to the presenter. onCreate sets the layout and binds the presenter;
 * onPrepare then wires the input and button to the stepper, registers for step changes and starts
 * stepping. When the done step is shown its title is replaced, and onStepShown opens navigation
 * and closes this activity.
 */
package com.telmerio.vls.app.account.delete

import android.os.Bundle
import android.widget.TextView
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.startNavigationActivity
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.widget.stepper.StepperView
import app.stepper.Step
import app.stepper.StepEvent
import app.stepper.StepWork
import javax.inject.Inject

@AndroidEntryPoint
class DeleteAccountActivity : HiltDeleteAccountActivity(),
    StepEvent.StepListener, DeleteAccountView {

    @Inject override lateinit var presenter: DeleteAccountContract

    // The views of activity_delete_account and its steps
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    /**
     * These getters call findViewById on each access, so they only work after setContentView in
     * onCreate.
     */
    private val stepper_view: StepperView get() = findViewById(R.id.stepper_view)
    private val emailInput: InputText get() = findViewById(R.id.emailInput)
    private val validateButton: Button get() = findViewById(R.id.validateButton)

    override fun onPrepare(extras: Bundle?) {
        // set the step buttons in the step view
        stepper_view
            .bindNextButtons(emailInput, validateButton)

        // The listener is registered before startStepping so it also receives the first step
        // change.
        stepper_view.setOnStepChangedListener(this)
        stepper_view.startStepping()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account)

        setSupportActionBar(toolbar)

        // Binding comes after setContentView, once the views the presenter drives exist.
        bindPresenter(presenter, this)
    }

    override fun onStepChanged(step: Step) {
        val view = stepper_view.getViewAt(step)
        // Only the done step's title is rewritten; its TextView is looked up inside that step's
        // own view.
        if (step.stepId == R.id.deleteAccountDoneStep) {
            view.findViewById<TextView>(ViewIds.titleTextView).text = this.getString(R.string.delete_account_step_1_2_title)
        }
    }

    @StepWork(step = R.id.deleteAccountStep, work = StepLifecycle.Work.VALIDATE)
    fun validateDeleteStep(): io.reactivex.rxjava3.core.Completable {
        return presenter
            .submitEmail(emailInput.getText().trim())
    }

    override fun onStepShown() {
        // close the account activity and go back to the home page
        startNavigationActivity()
        // Finishing after starting navigation keeps this activity out of the back stack.
        finish()
    }

    override fun showEmailLoading() {
        emailInput.showLoading()
    }

    override fun showInvalidEmailError() {
        AndroidUtils.showDialogFromResource(this, R.string.mail_check_invalid)
            .setTitle(R.string.mail_invalid_title)
    }

    override fun hideEmailLoading() {
        // Loading is undone by restoring the input through updateActionButton.
        emailInput.updateActionButton()
    }
}
