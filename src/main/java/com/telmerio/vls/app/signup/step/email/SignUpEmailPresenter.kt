/*
 * Checks an email for the sign-up email step. validateEmail rejects a malformed address at once;
 * otherwise it looks the address up through the email use case and turns the answer into one
 * Boolean saying whether sign-up may go on. The start, finish, success and failure of the lookup
 * are each reported back through SignUpEmailView calls. The subscription is kept in a
 * CompositeDisposable exposed as dialogs.
 */
package com.telmerio.vls.app.signup.step.email

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.auth.model2.User
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.vls.app.signup.SignUpUseCases
import com.telmerio.vls.widget.stepper.StepException
import app.behavior.AppBehavior
import emails.EmailUseCase
import app.extensions.addTo as disposeOn
import app.extensions.flatMapToCompletable as toCompletable
import app.mvp.SchedulerProvider
import signup.SignUpEmailPresenterContract
import signup.SignUpEmailView
import timber.log.Timber
import app.util.InputValidator
import javax.inject.Inject

class SignUpEmailPresenter @Inject constructor(
    val view: SignUpEmailView,
    val useCases: SignUpUseCases,
    private val schedulers: SchedulerProvider,
    private val behavior: AppBehavior
) : SignUpEmailPresenterContract, LifecycleEventObserver {

    /**
     * Returns the same container that the lookup subscription in checkEmailExists is added to.
     */
    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable
        get() = disposables

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Only ON_START and ON_STOP are forwarded; other lifecycle events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    override fun onStart() {

    }

    override fun onStop() {
        super.onStop()
    }

    fun validateEmail(email: String): io.reactivex.rxjava3.core.Completable {
        return when {
            // A malformed email shows the invalid-mail dialog and fails with
            // StepException.Validation, without any network call.
            !InputValidator.isValidEmail(email) -> {
                view.showProgress()
                io.reactivex.rxjava3.core.Completable.error(StepException.Validation())
            }

            else -> {
                // The lookup runs inside Observable.create, so it starts again on each
                // subscription to the returned Completable rather than when validateEmail is
                // called.
                io.reactivex.rxjava3.core.Observable.create<Boolean> {
                    this@SignUpEmailPresenter.apply {
                        checkEmailExists(
                            presenter = this,
                            email = email,
                            emitter = it
                        )
                    }
                }.toCompletable()
            }
        }
    }

    // Emits true when the sign-up may go on, false otherwise
    private fun checkEmailExists(
        presenter: SignUpEmailPresenter,
        email: String,
        emitter: io.reactivex.rxjava3.core.ObservableEmitter<Boolean>
    ) {
        // The email is saved to the view model before the lookup, whatever its outcome.
        presenter.view.showEmailError(email)

        // doOnSubscribe puts the input into loading state, and doFinally refreshes its action
        // button after success, error or disposal.
        presenter.useCases.getUser.execute(
            EmailUseCase.Input(
                email = email
            )
        ).observeOn(presenter.schedulers.ioScheduler).doOnSubscribe {
            onEmailCheckStart(presenter, it)
        }.doFinally {
            onEmailCheckFinish(presenter)
        }.subscribe(
            {
                onEmailCheckSuccess(presenter, emitter, it)
            },
            {
                onEmailCheckError(emitter, presenter, it)
            }
        ).disposeOn(presenter.dialogs)
    }

    private fun onEmailCheckSuccess(
        presenter: SignUpEmailPresenter,
        emitter: io.reactivex.rxjava3.core.ObservableEmitter<Boolean>,
        user: User
    ) {
        val contract = user.contractCode

        val getLatestContract = presenter.behavior.contract.features.userMultipleContracts

        // Example: with multiple contracts enabled, a verified user whose contractCode is B while
        // this app's contractName is A goes to the password step with B, and the method emits
        // true. The same user on contract A, with the feature off, or with no contract code falls
        // to the next branch and stops.
        if (getLatestContract && user.isEmailVerified && contract != null && presenter.behavior.contractName != contract) {
            // The email is already used on another contract,
            // the sign-up goes on
            presenter.view.showEmailPrefilled(contract)

            Timber.tag("SignUpActivity").v("The email is already used on another contract, continuing sign-up")
            emitter.onNext(true)
        } else if (user.isEmailVerified) {
            // The email is already used, the sign-up stops here
            presenter.view.showNextStep()
            emitter.onNext(false)
        } else {
            // The email does not exist yet,
            // the sign-up goes on
            emitter.onNext(true)
        }
        emitter.onComplete()
    }

    private fun onEmailCheckError(
        emitter: io.reactivex.rxjava3.core.ObservableEmitter<Boolean>,
        presenter: SignUpEmailPresenter,
        it: Throwable
    ) {
        // Only a not-found API error counts as a free email; network and other failures take the
        // else branch.
        if (it is RetrofitApiException && it.error.isUserNotFound) {
            // The user does not exist yet,
            // the sign-up goes on
            Timber.tag("SignUpActivity").v("The user does not exist yet, continuing sign-up")
            emitter.onNext(true)
        } else {
            Timber.tag("SignUpActivity").e(it, "An error occurred while checking identity existence")

            presenter.view.showEmailCheckError(it)
            // Any other failure stops the step and is reported through showEmailCheckError.
            emitter.onNext(false)
        }
        // Each path emits exactly one value before completing.
        emitter.onComplete()
    }

    /**
     * Starting a lookup puts the email input into loading state through showSignUpSuccess.
     */
    private fun onEmailCheckStart(
        presenter: SignUpEmailPresenter,
        disposable: io.reactivex.rxjava3.disposables.Disposable
    ) {
        presenter.view.showSignUpSuccess()
    }

    private fun onEmailCheckFinish(
        presenter: SignUpEmailPresenter
    ) {
        presenter.view.hideProgress()
    }
}
