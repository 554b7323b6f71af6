/*
 * Checks the email locally and, when it is valid, runs the deletion use case with it, showing the
 * view's loading state around the call. Lifecycle events arrive through onStateChanged, and
 * onStart does nothing.
 */
package com.telmerio.vls.app.account.delete

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.vls.widget.stepper.StepException
import app.mvp.SchedulerProvider
import app.account.lookup.AccountByEmailUseCase as DeleteAccountUseCase
import app.util.InputValidator
import javax.inject.Inject

class DeleteAccountPresenter @Inject constructor(
    val view: DeleteAccountView,
    val useCases: DeleteAccountUseCases,
    private val schedulers: SchedulerProvider
) : DeleteAccountContract, LifecycleEventObserver {

    /**
     * Backs the dialogs property required by the contract.
     */
    private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    override fun onStart() {
        // do nothing
    }

    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable get() {
        return disposables
    }

    override fun submitEmail(email: String): io.reactivex.rxjava3.core.Completable {
        // An invalid email shows its dialog at once and fails with StepException.Validation; the
        // use case is not called.
        if (!InputValidator.isValidEmail(email)) {
            view.showInvalidEmailError()
            return io.reactivex.rxjava3.core.Completable.error(StepException.Validation())
        }

        // Launch the account deletion
        val userAccount = DeleteAccountUseCase.Input(email)
        // Loading shows on subscribe and hides on completion, error or dispose. Use case errors
        // reach the caller unchanged.
        return useCases
            .deleteAccount.execute(userAccount)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { view.showEmailLoading() }
            .doFinally { view.hideEmailLoading() }
    }
}
