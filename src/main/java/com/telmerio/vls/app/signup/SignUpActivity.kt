/*
 * Hosts the multi-step sign-up flow. A StepperView shows the steps, a SignUpViewModel keeps the
 * email, current step and caller class across re-creation, and SignUpPresenter checks email
 * verification. onCreate fills the view model from the intent, onPrepare starts the stepper and
 * restores the saved step, and onNewIntent can jump to activation. Each exit through
 * finishWithResult returns the email to the caller.
 */
package com.telmerio.vls.app.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.app.redirect.RedirectionActivity
import com.telmerio.vls.app.signin.SignInActivity
import com.telmerio.vls.luxembourg.R
import app.extensions.getEmail
import app.extensions.putEmail
import app.extensions.startNavigationActivity
import javax.inject.Inject
import androidx.appcompat.widget.Toolbar
import com.telmerio.cyclocity.vls.core.widget.LoadingBar
import com.telmerio.vls.app.signup.SignUpModule.SignUpViewModel
import com.telmerio.vls.widget.stepper.StepperView
import app.extensions2.getSourceClass
import app.stepper.Step
import app.stepper.StepEvent as Stepper

class SignUpActivity : SignUpActivityBase(), Stepper.StepListener, SignUpView {

    /**
     * Obtained through ViewModelProvider, so a re-created activity gets the same instance with its
     * email, step and caller class.
     */
    lateinit var data: SignUpViewModel

    // The views of activity_sign_up
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    /**
     * Each of these getters calls findViewById on every access, so they only work after
     * setContentView.
     */
    private val stepper_view: StepperView get() = findViewById(R.id.stepper_view)
    private val stepper_indicator: View get() = findViewById(R.id.stepIndicator)
    private val loadingBar: LoadingBar get() = findViewById(R.id.loadingBar)

    companion object SignUpCompanion

    @Inject
    override lateinit var presenter: SignUpPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindPresenter(presenter, this)
        setContentView(R.layout.activity_sign_up)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        data = ViewModelProvider(this).get(SignUpViewModel::class.java)
        // The email from the intent is trimmed and may be null when the intent has none; a
        // re-created screen keeps the one its view model holds.
        data.email.value = data.email.value ?: intent.getEmail()?.trim()
        // Unlike the email, the caller class is always taken from the current intent.
        data.activityClass.value = intent.getSourceClass()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through the same exit confirmation as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStepChanged(step: Step) {
        // Stored so that onPrepare can reopen this step after re-creation.
        data.step.value = step.stepId
        val viewStep = stepper_view.getViewAt(step)
        // Entering activation hides the indicator and puts the stored email, which may be null,
        // into the step's text.
        if (step.stepId == R.id.signUpActivationStep) {
            stepper_indicator.visibility = View.GONE
            viewStep.findViewById<TextView>(R.id.activation_email).text = data.email.value
        }
    }

    /**
     * Of the four steps listed, only the same-email-on-several-contracts one is left enabled.
     */
    fun showPasswordStep() {
        stepper_view.setStepEnabled(R.id.signUpPasswordStep, false)
        stepper_view.setStepEnabled(R.id.signUpPasswordSameEmailOnSeveralContractsStep, true)
        stepper_view.setStepEnabled(R.id.signUpActivationStep, false)
        stepper_view.setStepEnabled(R.id.signUpDoneStep, false)
    }

    private fun setupStepper() {
        stepper_view.setOnStepChangedListener(this)
        stepper_view.startStepping()
    }

    fun finishWithResult(resultCode: Int = Activity.RESULT_OK) {
        val activityClass = data.activityClass.value
        // When opened from SignInActivity or RedirectionActivity, the navigation activity is
        // started before this one finishes; the email, possibly null, always goes back in the
        // result intent.
        if (activityClass == SignInActivity::class.java || activityClass == RedirectionActivity::class.java) {
            startNavigationActivity()
        }

        val resultIntent = Intent()
        resultIntent.putEmail(data.email.value)
        setResult(resultCode, resultIntent)
        finish()
    }

    override fun onStepShown() {
        // Reaching this callback finishes sign-up with the default RESULT_OK.
        finishWithResult()
    }

    override fun onBackPressed() {
        // The positive button is labelled cancel and the negative one ok; only a
        // VLSDialog.Action.OK result closes the screen.
        VLSDialog.Builder(this)
            .setTitle(R.string.dialog_exit_title_signup)
            .setMessage(R.string.dialog_exit_message_signup)
            .setPositiveButton(R.string.cancel)
            .setNegativeButton(R.string.ok)
            .setResultListener { pressed, _ ->
                if (pressed == VLSDialog.Action.OK) {
                    // Calls super, since this override would only open the dialog again.
                    super.onBackPressed()
                }
            }
            .show()
    }

    /**
     * After a restore the stepper starts again on the step the screen stood on (kept in the view
     * model; shown once the steps are created), and on the activation step the email's
     * verification is checked again.
     */
    override fun onPrepare(extras: Bundle?) {
        setupStepper()
        // A null email passes through to checkEmailVerified, which then does nothing.
        val email: String? = data.email.value
        data.step.value?.let { stepper_view.post { stepper_view.show(it, animate = false) } }

        if (data.step.value == R.id.signUpActivationStep) {
            presenter.checkEmailVerified(email)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        data.activityClass.value = intent.getSourceClass()
        // Only an intent from RedirectionActivity carries a new email and jumps straight to
        // activation.
        if (data.activityClass.value == RedirectionActivity::class.java) {
            data.email.value = intent.getEmail()
            // Written into the held intent too, as getIntent keeps returning the first intent
            // after onNewIntent unless setIntent is called.
            this.intent.putEmail(data.email.value)
            stepper_view.show(R.id.signUpActivationStep)
        }
    }

    override fun showLoading() {
        loadingBar.showLoading()
    }

    override fun showDone() {
        stepper_view.show(R.id.signUpDoneStep)
    }

    override fun hideLoading() {
        // Hiding switches the bar to its empty state.
        loadingBar.showEmptyState()
    }

    /** Called by the steps: the loading bar of the host. */
    fun showLoader() = showLoading()

    fun hideLoader() = hideLoading()

    /** Called by the same-e-mail step: finishes the sign-up with that result code for SignInActivity. */
    fun showStep(resultCode: Int) = finishWithResult(resultCode)

}
