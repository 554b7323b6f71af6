/*
 * Hosts the email step of sign-up as the SignUpEmailView that SignUpEmailPresenter drives. The
 * presenter is bound on attach, the stored email is restored into the input on view creation, and
 * the stepper's next controls are bound to the input and the validate button. When the step
 * validates, the trimmed email goes to the presenter, whose callbacks come back here as dialogs,
 * loading state and writes to the shared view model.
 */
package com.telmerio.vls.app.signup.step.email

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.app.signup.SignUpActivity
import com.telmerio.vls.app.signup.SignUpModule.SignUpViewModel
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import app.extensions2.getErrorMessage
import signup.SignUpEmailView
import app.stepper.StepWork
import javax.inject.Inject

class SignUpEmailFragment : SignUpEmailFragmentBase(),
    SignUpEmailView {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.sign_up_email_step,
            container,
            false
        )
    }

    @Inject
    internal lateinit var data: SignUpViewModel

    @Inject
    override lateinit var presenter: SignUpEmailPresenter

    /**
     * Binding happens on attach, so the presenter is in place before any view callback or step
     * validation can reach it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindPresenter(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<InputText>(ViewIds.emailInput).apply {
            setTextInternal(data.email.value)
        }

        requireBaseActivity()
            .findViewById<StepperView>(ViewIds.stepper_view)
            .bindNextButtons(
                requireView().findViewById<InputText>(ViewIds.emailInput),
                requireView().findViewById<Button>(ViewIds.validateButtonStep1)
            )
    }

    override fun showNextStep() {
        AndroidUtils
            .showDialogFromResource(requireBaseActivity(), R.string.mail_exist_message)
            .setTitle(R.string.mail_exist_title)
    }

    /**
     * Stores the contract the email already belongs to; only when hosted by SignUpActivity does it
     * also jump to the password step.
     */
    override fun showEmailPrefilled(contract: String) {
        data.contract.value = contract
        (requireActivity() as? SignUpActivity)?.showPasswordStep()
    }

    /**
     * Despite its name, this only saves the email into the view model; the presenter calls it
     * before each lookup.
     */
    override fun showEmailError(email: String?) {
        data.email.value = email
    }

    /**
     * Called by the presenter when the email fails the format check, so it shows the invalid-mail
     * dialog rather than a progress indicator.
     */
    override fun showProgress() {
        AndroidUtils
            .showDialogFromResource(requireBaseActivity(), R.string.mail_check_invalid)
            .setTitle(R.string.mail_invalid_title)
    }

    override fun hideProgress() {
        requireView()
            .findViewById<InputText>(ViewIds.emailInput)
            .updateActionButton()
    }

    override fun showEmailCheckError(error: Throwable) {
        // Falls back to the generic accounts message when the error yields no message of its own.
        val message = error.getErrorMessage(requireBaseActivity()) ?: getString(R.string.accounts_exception_generic)
        AndroidUtils
            .showSimpleDialog(requireBaseActivity(), message)
            .setTitle(R.string.mail_check_fail_title)
    }

    override fun showSignUpSuccess() {
        requireView()
            .findViewById<InputText>(ViewIds.emailInput)
            .showLoading()
    }

    @StepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateEmailStep(): io.reactivex.rxjava3.core.Completable {
        return presenter.validateEmail(
            requireView()
                .findViewById<InputText>(ViewIds.emailInput)
                .getText().trim().toString()
        )
    }
}
