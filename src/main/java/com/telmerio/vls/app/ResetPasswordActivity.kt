package com.telmerio.vls.app

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.app.redirect.RedirectionActivity
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.utils.ActivityNavigator
import com.telmerio.vls.utils.IntentExtras
import com.telmerio.vls.utils.RxConversions
import com.telmerio.vls.validation.Validators
import com.telmerio.vls.widget.Toolbar
import com.telmerio.vls.widget.stepper.Step
import com.telmerio.vls.widget.stepper.StepAction
import com.telmerio.vls.widget.stepper.StepException
import com.telmerio.vls.widget.stepper.StepExecution
import com.telmerio.vls.widget.stepper.StepHandler
import com.telmerio.vls.widget.stepper.StepperView
import common.vls.app.shared.lib.data.model.request.IdentityUpdateRequest
import common.vls.app.shared.lib.data.repository.IdentitiesRepository
import common.vls.app.shared.lib.errors.ErrorReporter
import common.vls.app.shared.lib.navigation.IntentTargets
import common.vls.app.shared.lib.ui.dialog.AlertDialogBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Two-step password reset: the email step asks for a reset, then the change step sends the new
 * password for the same email.
 */
class ResetPasswordActivity : BaseActivity() , StepAction.OnStepChangedListener{

    @Inject
    lateinit var identitiesRepository : IdentitiesRepository

    /**
     * The stepper must be started before the prefill, because the deep-link branch jumps it to a
     * later step.
     */
    override fun initContent(savedInstanceState: Bundle?) {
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
        findViewById<StepperView>(ViewIds.stepperView)
                .setViews(
                        findViewById<InputText>(ViewIds.emailInput),
                        findViewById<Button>(ViewIds.validateButton),
                        findViewById<InputText>(ViewIds.passwordInput)
                )
        // Registered before start() so the listener also sees the first step.
        findViewById<StepperView>(ViewIds.stepperView).onStepChangedListener = this
        findViewById<StepperView>(ViewIds.stepperView).start()
    }

    /**
     * Prefill inputs from incoming data from intent when they are available
     */
    private fun prefillFromIntent() {
        // Only an intent routed through RedirectionActivity skips the email request; any other
        // intent just prefills the email when one is present.
        intent.let { intent ->
            val email = IntentExtras.email(intent)

            when (IntentTargets.targetOf(intent)) {

                // The deep link may contain an email.
                // Prefill the email field and advance to password reset
                RedirectionActivity::class.java -> {
                    // The email step is skipped here, so the email field must be filled or the
                    // change step sends an empty email.
                    findViewById<StepperView>(ViewIds.stepperView)
                            .goTo(R.id.resetPasswordChangeStep)
                    findViewById<InputText>(ViewIds.emailInput)
                            .setText(email)
                }

                else -> email?.let { findViewById<InputText>(ViewIds.emailInput).setText(it) }
            }
        }
    }

    /**
     * The verify step's title shows the trimmed email, so the user can see which address the reset
     * goes to.
     */
    override fun onStepChanged(step: Step) {
        val stepView = findViewById<StepperView>(ViewIds.stepperView).getStepView(step.id)

        when (step.id) {
            R.id.resetPasswordVerifyStep ->
                stepView.findViewById<TextView>(ViewIds.titleTextView)
                        .text = findViewById<InputText>(ViewIds.emailInput).text.trim()
        }
    }

    /**
     * A failed Completable keeps the stepper on this step; the dialog tells the user why.
     */
    @StepHandler(step = R.id.resetPasswordVerifyStep, work = StepExecution.Work.ASYNC)
    fun validateEmailStep() : Completable {
        // Trimmed so stray spaces neither fail validation nor reach the request.
        val email = findViewById<InputText>(ViewIds.emailInput).text.trim()

        return when {
            !Validators.isValidEmail(email) -> {
                AlertDialogBuilder(this).run {
                    setTitle(R.string.mail_invalid_title)
                    setMessage(getString(R.string.mail_check_invalid))
                    setPositiveButton(R.string.ok)
                    show()
                }
                // Validation errors finish without a network call.
                Completable.error(StepException.Validation())
            }
            else ->
                identitiesRepository
                        .requestIdentityUpdate(email,
                                IdentityUpdateRequest(email = email, password = null, verify = ""))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { findViewById<InputText>(ViewIds.emailInput).showLoading() }
                        .doAfterTerminate { findViewById<InputText>(ViewIds.emailInput).hideLoading() }
                        .doOnError { ErrorReporter.report(this, it).setTitle(R.string.reset_password_fail_title) }
        }
    }

    @StepHandler(step = R.id.resetPasswordChangeStep, work = StepExecution.Work.ASYNC)
    fun validateChangePasswordStep() : Completable {
        // The email is trimmed here as well, so this request matches the one sent from the verify
        // step.
        val email = findViewById<InputText>(ViewIds.emailInput).text.trim()
        // The password is not trimmed: spaces count as part of it.
        val password = findViewById<InputText>(ViewIds.passwordInput).text

        return when {
            // The field is marked with an error as well as the dialog, so the user knows which
            // input to fix.
            !Validators.isValidPassword(password) -> {
                AlertDialogBuilder(this).run {
                    setTitle(R.string.password_invalid_title)
                    setMessage(getString(R.string.password_check_invalid))
                    setPositiveButton(R.string.ok)
                    show()
                }
                findViewById<InputText>(ViewIds.passwordInput).showError()
                Completable.error(StepException.Validation())
            }
            else ->
                RxConversions.toCompletable(
                        identitiesRepository
                                .updateIdentity(email,
                                        IdentityUpdateRequest(
                                                email = email,
                                                password = password,
                                                verify = "update_user"))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { findViewById<InputText>(ViewIds.passwordInput).showLoading() }
                                .doAfterTerminate { findViewById<InputText>(ViewIds.passwordInput).hideLoading() }
                                .doOnError { ErrorReporter.report(this, it).setTitle(R.string.reset_password_fail_title) })
        }
    }

    override fun showSuccessDialog() {
        AlertDialogBuilder(this).run {
            setTitle(R.string.reset_password_success_title)
            setMessageRes(R.string.reset_password_success_message)
            setPositiveButton(R.string.ok)
            // Leaving is only possible through the dialog's confirm button, after which the user
            // goes to login.
            setOnConfirm { _, _ -> exitAfterReset() }
            show()
        }
    }

    /**
     * Public override, likely so a layout onClick can reach the handler.
     */
    override fun onNextClicked(view: View) = super.onNextClicked(view)

    /**
     * finish() runs after the navigation starts, so reset is removed from the back stack.
     */
    private fun exitAfterReset() =
        ActivityNavigator.navigateToLogin(this).also { finish() }
}
