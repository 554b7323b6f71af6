package com.telmerio.vls.app.signup.step.password

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.vls.app.signup.SignUpUseCases
import com.telmerio.vls.widget.stepper.StepException
import app.extensions.flatMapToCompletable as toCompletable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import app.auth.model2.CreateUser as CreateUser2
import app.signup.password.PasswordPresenter
import app.signup.password.PasswordView
import app.mvp.SchedulerProvider
import app.user.UserDataQuery
import app.util.InputValidator

/**
 * Presenter for the password step; the view hooks are inverted by name: hideProgress marks work
 * starting and showProgress marks it ending.
 */
class SignUpPasswordPresenter @Inject constructor(
    val view: PasswordView,
    val useCases: SignUpUseCases,
    private val schedulers: SchedulerProvider
) : PasswordPresenter, LifecycleEventObserver {

    override val dialogs: CompositeDisposable = CompositeDisposable()

    override fun onStart() = Unit

    /**
     * Only start and stop events are forwarded; every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    /**
     * Checks the user's [password] and, if it is valid, creates the user account.
     * @param[email] [String] The user's email address.
     * @param[password] [String] The chosen password.
     * @param[source] [String] An optional source of the sign up.
     * @return [Completable] an instance of [Completable].
     */
    fun createUser(email: String, password: String, source: String?): Completable {
        // An invalid password never reaches the use case: the view is told first, then the step
        // fails with a validation error.
        if (!InputValidator.isValidPassword(password)) {
            // notify the view that the password is invalid
            view.showInvalidPassword()
            // fail the step with a validation error
            return Completable.error(StepException.Validation())
        }
        // valid input
        val user = CreateUser2(email, password, null, source)
        // The use case result is cast to Observable<Unit>; a different runtime type would throw
        // ClassCastException here, before any subscription. Work runs on the io scheduler and
        // results are delivered on the main thread.
        return (useCases.createUser.execute(UserDataQuery.Input(user)) as Observable<Unit>)
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .doOnSubscribe(::onCreateUserSubscribe)
            .doFinally(::onCreateUserFinally)
            .doOnError(::onCreateUserError).toCompletable()
    }

    /**
     * Action Triggered on subscribe to user creation
     * @param[disposable] [Disposable] an instance.
     */
    private fun onCreateUserSubscribe(disposable: Disposable) = view.showProgress()

    /**
     * Action Triggered when user creation has terminated
     */
    private fun onCreateUserFinally() = view.hideProgress()

    /**
     * Action Triggered on user creation error
     * @param[error] [Throwable] an instance.
     */
    private fun onCreateUserError(error: Throwable) {
        // Errors are shown through the view and still propagate, so the stepper also sees the step
        // fail.
        view.showError(error)
    }
}
