/*
 * Hosts the change-mail flow as a stepper. onCreate inflates the layout, sets up the toolbar and
 * binds the injected presenter. onPrepare jumps to the mail step when the activity was opened from
 * RedirectionActivity, then starts stepping. The @StepWork method hands the trimmed input to
 * presenter.changeMail as the validation work of the mail step. The presenter calls back through
 * the ChangeMailView methods for loading, errors and an invalid address.
 */
package com.telmerio.vls.app.account.changeMail

import android.os.Bundle
import android.view.View
import app.extensions2.getSourceClass
import app.stepper.Step
import app.stepper.StepEvent
import app.stepper.StepWork
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.redirect.RedirectionActivity
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.widget.stepper.StepperView
import javax.inject.Inject

class ChangeMailActivity : ChangeMailActivityBase(), ChangeMailView, StepEvent.StepListener {

    @Inject
    override lateinit var presenter: ChangeMailPresenter

    // The views of activity_change_mail and its steps
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    /**
     * Each view is looked up with findViewById on every access, so these getters work only after
     * setContentView in onCreate.
     */
    private val stepper_view: StepperView get() = findViewById(R.id.stepper_view)
    private val emailInput: InputText get() = findViewById(R.id.emailInput)
    private val validateButton: Button get() = findViewById(R.id.validateButton)
    /**
     * An extension on View, so it searches inside the given step's view rather than the activity;
     * onStepChanged calls it on the verify step's view.
     */
    private val View.verifyEmailText: TextView get() = findViewById(R.id.titleTextView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_mail)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        bindPresenter(presenter, this)
    }

    override fun onPrepare(extras: Bundle?) {
        handleRedirection()
        setupStepper()
    }

    override fun showChangeMailError(error: Throwable) {
        AndroidUtils.showErrorDialog(this, error).setTitle(R.string.change_mail_fail_title)
    }

    /**
     * Set up the stepper
     */
    private fun setupStepper() {
        stepper_view.bindNextButtons(emailInput, validateButton)
        // Registering this activity routes each step change to onStepChanged.
        stepper_view.setOnStepChangedListener(this)
        stepper_view.startStepping()
    }

    override fun onStepChanged(step: Step) {
        val sView = stepper_view.getViewAt(step)
        // Only the verify step is filled in. Its title shows the address with leading and trailing
        // spaces dropped, the same value that validateChangeMailStep sends.
        if (step.stepId == R.id.changeMailVerifyStep) {
            sView.verifyEmailText.text = emailInput.getText().trim()
        }
    }

    override fun showInvalidEmail() {
        VLSDialog.Builder(this)
            .setTitle(R.string.mail_invalid_title)
            .setMessage(getString(R.string.mail_check_invalid))
            .setNegativeButton(R.string.ok)
            .show()
    }

    /**
     * Returns the presenter's Completable unchanged; for an invalid address that Completable
     * already fails with StepException.Validation.
     */
    @StepWork(step = R.id.changeMailStep, work = StepLifecycle.Work.VALIDATE)
    fun validateChangeMailStep(): io.reactivex.rxjava3.core.Completable {
        return presenter.changeMail(emailInput.getText().trim())
    }

    override fun showChangeMailLoading() {
        emailInput.showLoading()
    }

    override fun hideChangeMailLoading() {
        // Loading ends by restoring the field's action button; there is no separate hide call on
        // the input.
        emailInput.updateActionButton()
    }

    // Opens the mail step directly when started from a redirection
    private fun handleRedirection() {
        // Compares the source class carried by the intent; any other origin leaves the stepper
        // unchanged.
        if (intent.getSourceClass() == RedirectionActivity::class.java) {
            stepper_view.show(R.id.changeMailStep)
        }
    }

}
