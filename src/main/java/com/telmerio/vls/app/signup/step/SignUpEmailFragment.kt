/*
 * Runs the email step of sign-up. It fills the email input from the shared SignUpData, registers
 * the input and its validate button with the activity's StepperView, and exposes validateEmailStep
 * as an asynchronous step. Validation first checks the trimmed text locally. Then, on
 * subscription, it stores the text in SignUpData and asks IdentitiesRepository whether an identity
 * with that email already exists. The remote answer becomes a single true or false emission, with
 * a dialog shown on the main thread for false, and toCompletable turns it into a Completable. A
 * view must exist whenever validateEmailStep runs, because every step reads it through
 * requireView.
 */
package com.telmerio.vls.app.signup.step

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.data.repository.IdentitiesRepository
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.cyclocity.vls.core.error.ErrorMessages
import com.telmerio.cyclocity.vls.core.ui.ErrorReporter
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.base.BaseFragment
import com.telmerio.vls.app.signup.model.SignUpData
import com.telmerio.vls.luxembourg.R
import app.extensions.addTo
import com.telmerio.vls.rx.toCompletable
import com.telmerio.vls.util.validation.Validators
import com.telmerio.vls.widget.stepper.StepException
import com.telmerio.vls.widget.stepper.StepExecution
import com.telmerio.vls.widget.stepper.StepWork
import com.telmerio.vls.widget.stepper.StepperView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class SignUpEmailFragment : BaseFragment() {

    @Inject
    lateinit var identitiesRepository: IdentitiesRepository

    @Inject
    lateinit var data: SignUpData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.sign_up_email_step, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prefills from SignUpData, which validateEmailStep writes, so an email stored by an
        // earlier validation shows up again when this view is rebuilt.
        requireView().findViewById<InputText>(ViewIds.emailInput).setText(
            data.email().value
        )

        baseActivity.findViewById<StepperView>(ViewIds.stepper).run {
            bindStepViews(
                requireView().findViewById(ViewIds.emailInput),
                requireView().findViewById(ViewIds.validateButtonStep1)
            )
        }
    }


    @StepWork(work = StepExecution.Work.ASYNC)
    fun validateEmailStep(): Completable {
        val email = requireView().findViewById<InputText>(ViewIds.emailInput).text.trim()
        if (!Validators.isValidEmail(email)) {
            ErrorReporter.showMessage(baseActivity, R.string.mail_check_invalid).setTitle(R.string.mail_invalid_title)
            // Fails at once without any network call, and the dialog above is the only feedback
            // the user gets.
            return Completable.error(StepException.Validation())
        } else {
            // Nothing inside this block runs until the returned Completable is subscribed. The
            // email is written to SignUpData before the existence check, whatever that check
            // returns.
            val emailCheckStatus = Observable.create<Boolean> { emitter ->

                data.email().value = email

                identitiesRepository.checkEmailExists(email)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { requireView().findViewById<InputText>(ViewIds.emailInput).showLoading() }
                    .doFinally { requireView().findViewById<InputText>(ViewIds.emailInput).hideLoading() }
                    .subscribe(
                        { identityExistence ->
                            if (identityExistence.exists()) {
                                ErrorReporter.showMessage(
                                    baseActivity,
                                    R.string.mail_exist_message
                                ).setTitle(R.string.mail_exist_title)
                                emitter.onNext(false)
                            } else {
                                emitter.onNext(true)
                            }

                            emitter.onComplete()
                        },
                        { throwable ->
                            if (throwable is RetrofitApiException && throwable.apiError().isNotFound()) {
                                Log.v(
                                    "SignUpActivity",
                                    "The user does not exist yet, continuing sign-up"
                                )
                                emitter.onNext(true)
                            } else {
                                Log.e(
                                    "SignUpActivity",
                                    "An error occurred while checking identity existence",
                                    throwable
                                )
                                ErrorReporter.showTextMessage(
                                    baseActivity,
                                    ErrorMessages.messageFor(throwable, baseActivity)
                                        ?: getString(R.string.accounts_exception_generic)
                                )
                                    .setTitle(R.string.mail_check_fail_title)
                                emitter.onNext(false)
                            }

                            // Each handler emits exactly one value and then completes, so every
                            // finished check yields one result followed by completion.
                            emitter.onComplete()
                        }).let {
                        // The inner subscription is held by presenter.disposer, not by the
                        // emitter, so disposing the outer stream does not cancel the repository
                        // call.
                        it.addTo(presenter.disposer)
                    }
            }

            return emailCheckStatus.toCompletable()
        }
    }
}
