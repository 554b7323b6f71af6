/*
 * Runs the password step of sign-up. It wires the password input's end icon to toggle visibility
 * on click or clear the text on long click, opens help and rules dialogs from two links, and
 * registers the validate button with the activity's StepperView. validatePasswordStep checks the
 * password locally. If it passes, it builds an IdentityRequest from the email the email step saved
 * in SignUpData and calls IdentitiesRepository.createIdentity. The returned Completable shows a
 * loading state on the input while the request is subscribed and reports any failure in a dialog.
 */
package com.telmerio.vls.app.signup.step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telmerio.cyclocity.vls.core.data.model.identity.IdentityRequest
import com.telmerio.cyclocity.vls.core.data.repository.IdentitiesRepository
import com.telmerio.cyclocity.vls.core.ui.ErrorReporter
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.base.BaseFragment
import com.telmerio.vls.app.dialog.PasswordHelpDialog
import com.telmerio.vls.app.dialog.PasswordRulesDialog
import com.telmerio.vls.app.signup.model.SignUpData
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.rx.toCompletable
import com.telmerio.vls.util.validation.Validators
import com.telmerio.vls.widget.stepper.StepException
import com.telmerio.vls.widget.stepper.StepExecution
import com.telmerio.vls.widget.stepper.StepWork
import com.telmerio.vls.widget.stepper.StepperView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class SignUpPasswordFragment : BaseFragment() {

    @Inject
    lateinit var identitiesRepository: IdentitiesRepository

    @Inject
    lateinit var data: SignUpData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.sign_up_password_step, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<InputText>(ViewIds.passwordInput).setEndIconClickListener(
            { requireView().findViewById<InputText>(ViewIds.passwordInput).togglePasswordVisibility() },
            false
        )
        // A long press on the end icon empties the field, and the lambda returns true to report
        // the press as handled.
        requireView().findViewById<InputText>(ViewIds.passwordInput).setEndIconLongClickListener(
            {
                requireView().findViewById<InputText>(ViewIds.passwordInput).clearText()
                true
            },
            false
        )

        requireView().findViewById<TextView>(ViewIds.passwordHelpLink).setOnClickListener {
            PasswordHelpDialog(baseActivity).show()
        }
        requireView().findViewById<TextView>(ViewIds.passwordRulesLink).setOnClickListener {
            PasswordRulesDialog(baseActivity).show()
        }

        baseActivity.findViewById<StepperView>(ViewIds.stepper).run {
            bindStepViews(
                requireView().findViewById(ViewIds.validateButtonStep2)
            )
        }
    }


    @StepWork(work = StepExecution.Work.ASYNC)
    fun validatePasswordStep(): Completable {
        val password = requireView().findViewById<InputText>(ViewIds.passwordInput).text
        if (!Validators.isValidPassword(password)) {
            ErrorReporter.showMessage(
                baseActivity,
                R.string.password_check_invalid
            ).setTitle(R.string.password_invalid_title)
            // Invalid input is wiped so the user has to retype it, and the step fails with a
            // validation error before any request is built.
            requireView().findViewById<InputText>(ViewIds.passwordInput).clearText()
            return Completable.error(StepException.Validation())
        }

        // The email cast requires the email step to have stored a String. A null or any other type
        // throws here, before createIdentity is called.
        val request = IdentityRequest(
            data.email().value as String,
            password,
            null,
            data.password().value.toString()
        )

        return identitiesRepository.createIdentity(request)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { requireView().findViewById<InputText>(ViewIds.passwordInput).showLoading() }
            .doFinally { requireView().findViewById<InputText>(ViewIds.passwordInput).hideLoading() }
            .doOnError {
                ErrorReporter.showError(baseActivity, it).setTitle(R.string.create_account_fail_title)
            }
            .toCompletable()
    }
}
