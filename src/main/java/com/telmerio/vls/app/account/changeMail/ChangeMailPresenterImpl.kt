/*
 * Validates a new e-mail address for the current session and submits it, returning a Completable
 * that the caller subscribes to.
 */
package com.telmerio.vls.app.account.changeMail

import app.account.email.ChangeEmailUseCase
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.util.InputValidator
import com.telmerio.vls.widget.stepper.StepException
import java.util.UUID
import javax.inject.Inject

class ChangeMailPresenterImpl @Inject constructor(
    val view: ChangeMailView,
    val useCases: ChangeMailUseCases,
    private val accountManager: SessionView,
    private val schedulers: SchedulerProvider,
) : ChangeMailPresenter {

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable
        get() = disposables

    override fun changeMail(email: String): io.reactivex.rxjava3.core.Completable {
        // An invalid address never reaches the use case. The view shows its invalid-email message
        // at once, during this call rather than on subscribe, and the returned Completable fails
        // with StepException.Validation.
        return if (InputValidator.isValidEmail(email)) {
            // The cast needs an active session: a null sessionId throws here instead of producing
            // an error Completable.
            val input = ChangeEmailUseCase.Input(accountManager.sessionId as UUID, email)
            useCases.changeMail
                .execute(input)
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { view.showChangeMailLoading() }
                .doFinally { view.hideChangeMailLoading() }
                .doOnError {
                    view.showChangeMailError(it)
                }
        } else {
            view.showInvalidEmail()
            io.reactivex.rxjava3.core.Completable.error(StepException.Validation())
        }
    }
}
