/*
 * Runs a password reset as steps on a StepperView: the email step checks the address and calls
 * resetPassword, and the change step checks the new password and sends it with the email through
 * updateUser. Both handlers marked with StepWork return a Completable for their step. Bad input
 * shows a dialog and fails with StepException.Validation, while service calls show loading on the
 * matching input and an error dialog on failure. The email input is the shared state: both
 * handlers and the verify step title read it trimmed. When the intent comes from
 * RedirectionActivity with a non-blank email, the stepper jumps to the change step.
 */
package com.telmerio.vls.app

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.app.account.reset.ResetPasswordHiltActivity
import com.telmerio.vls.app.redirect.RedirectionActivity
import com.telmerio.vls.luxembourg.R
import app.behavior.AppBehavior
import app.auth.model2.UpdateUser as IdentityUpdateRequest
import app.extensions.getContract
import app.extensions.getEmail
import app.extensions2.getSourceClass
import app.service.UserService as IdentitiesRepository
import app.stepper.Step
import app.stepper.StepEvent as StepAction
import app.stepper.StepWork as StepHandler
import app.util.InputValidator as Validators
import androidx.appcompat.widget.Toolbar
import com.telmerio.cyclocity.vls.core.app.VLSDialog as AlertDialogBuilder
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.widget.stepper.StepException
import com.telmerio.vls.widget.stepper.StepLifecycle as StepExecution
import com.telmerio.vls.widget.stepper.StepperView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class ResetPasswordActivity : ResetPasswordHiltActivity() , StepAction.StepListener{

    @Inject
    lateinit var identitiesRepository : IdentitiesRepository

    @Inject
    lateinit var behavior: AppBehavior

    /**
     * The stepper is bound and started before prefill runs, so prefill's jump to the change step
     * is issued after startStepping.
     */
    override fun onPrepare(extras: Bundle?) {
        initStepper()
        prefillFromIntent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initStepper() {
        findViewById<StepperView>(ViewIds.stepper_view)
                .bindNextButtons(
                        findViewById<InputText>(ViewIds.emailInput),
                        findViewById<Button>(ViewIds.validateButton),
                        findViewById<InputText>(ViewIds.passwordInput)
                )
        // Registering this activity routes step changes to onStepChanged.
        findViewById<StepperView>(ViewIds.stepper_view).setOnStepChangedListener(this)
        findViewById<StepperView>(ViewIds.stepper_view).startStepping()
    }

    /**
     * Prefill inputs from incoming data from intent when they are available
     */
    private fun prefillFromIntent() {
        intent.let { intent ->
            val email = intent.getEmail()

            // From any other source the email, when present, only fills the email field, and the
            // flow stays on its starting step.
            when (intent.getSourceClass()) {

                // The deep link may contain an email.
                // Prefill the email field and advance to password reset
                RedirectionActivity::class.java -> {
                    // The email step is skipped only when the link carries an email, so the change
                    // step never sends an empty email.
                    if (!email.isNullOrBlank()) {
                        findViewById<StepperView>(ViewIds.stepper_view)
                                .show(R.id.resetPasswordChangeStep)
                        findViewById<InputText>(ViewIds.emailInput)
                                .setTextInternal(email)
                    }
                }

                else -> email?.let { findViewById<InputText>(ViewIds.emailInput).setTextInternal(it) }
            }
        }
    }

    override fun onStepChanged(step: Step) {
        val stepView = findViewById<StepperView>(ViewIds.stepper_view).getViewAt(step)

        when (step.stepId) {
            R.id.resetPasswordVerifyStep ->
                stepView.findViewById<TextView>(ViewIds.titleTextView)
                        .text = findViewById<InputText>(ViewIds.emailInput).getText().trim()
        }
    }

    @StepHandler(step = R.id.resetPasswordEmailStep, work = StepExecution.Work.VALIDATE)
    fun validateEmailStep() : Completable {
        // Trimmed so the value checked here matches the one sent to resetPassword and shown on the
        // verify step.
        val email = findViewById<InputText>(ViewIds.emailInput).getText().trim()

        // For a valid email the contract comes from the intent, falling back to
        // behavior.contractName, and the request carries a null password and an empty context.
        // observeOn puts doAfterTerminate and doOnError on the main thread, while doOnSubscribe
        // runs on whichever thread subscribes.
        return when {
            !Validators.isValidEmail(email) -> {
                AlertDialogBuilder(this).run {
                    setTitle(R.string.mail_invalid_title)
                    setMessage(getString(R.string.mail_check_invalid))
                    setPositiveButton(R.string.ok)
                    show()
                }
                // No service call is made, and the step's Completable fails with a validation
                // error at once.
                Completable.error(StepException.Validation())
            }
            else ->
                identitiesRepository
                        .resetPassword(intent.getContract() ?: behavior.contractName, email,
                                IdentityUpdateRequest(email = email, password = null, context = ""))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { findViewById<InputText>(ViewIds.emailInput).showLoading() }
                        .doAfterTerminate { findViewById<InputText>(ViewIds.emailInput).updateActionButton() }
                        .doOnError { AndroidUtils.showErrorDialog(this, it).setTitle(R.string.reset_password_fail_title) }
        }
    }

    @StepHandler(step = R.id.resetPasswordChangeStep, work = StepExecution.Work.VALIDATE)
    fun validateChangePasswordStep() : Completable {
        val email = findViewById<InputText>(ViewIds.emailInput).getText().trim()
        // Unlike the email, the password is not trimmed, so spaces typed at its ends are validated
        // and sent as they are.
        val password = findViewById<InputText>(ViewIds.passwordInput).getText()

        return when {
            // An invalid password also calls onPinCleared on the password input after the dialog
            // is shown.
            !Validators.isValidPassword(password) -> {
                AlertDialogBuilder(this).run {
                    setTitle(R.string.password_invalid_title)
                    setMessage(getString(R.string.password_check_invalid))
                    setPositiveButton(R.string.ok)
                    show()
                }
                findViewById<InputText>(ViewIds.passwordInput).onPinCleared()
                Completable.error(StepException.Validation())
            }
            else ->
                (
                        identitiesRepository
                                .updateUser(email,
                                        IdentityUpdateRequest(
                                                email = email,
                                                password = password,
                                                context = "update_user"))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { findViewById<InputText>(ViewIds.passwordInput).showLoading() }
                                .doAfterTerminate { findViewById<InputText>(ViewIds.passwordInput).updateActionButton() }
                                .doOnError { AndroidUtils.showErrorDialog(this, it).setTitle(R.string.reset_password_fail_title) }).ignoreElements()
        }
    }

    override fun onStepShown() {
        // The result listener ignores both of its arguments, so any result it receives leads to
        // exitAfterReset.
        AlertDialogBuilder(this).run {
            setTitle(R.string.reset_password_success_title)
            setMessage(R.string.reset_password_success_message)
            setPositiveButton(R.string.ok)
            setResultListener { _, _ -> exitAfterReset() }
            show()
        }
    }

    override fun onNextClicked(view: View) = super.onNextClicked(view)

    /**
     * The sign-in UI is requested before finish, and the function returns whatever
     * showSignInUIForContext returns.
     */
    private fun exitAfterReset() =
        accountManager.showSignInUIForContext(this).also { finish() }
}
