/*
 * Presenter of the sign-up screen whose one job here is checking whether the user's email is
 * verified; onStart does nothing and only start and stop lifecycle events are forwarded.
 */
package com.telmerio.vls.app.signup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import emails.EmailUseCase
import app.extensions.addTo
import app.mvp.SchedulerProvider
import timber.log.Timber
import app.util.InputValidator
import javax.inject.Inject

class SignUpPresenter @Inject constructor(
    val view: SignUpView,
    val useCases: SignUpUseCases,
    private val schedulers: SchedulerProvider
) : SignUpPresenterContract, LifecycleEventObserver {
    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    override fun onStart() {
    }


    fun checkEmailVerified(email: String?) {
        // A null or malformed email is dropped silently; otherwise a verified user moves the view
        // to the done step, an unverified one leaves it as is, and failures are only logged.
        if (email != null && InputValidator.isValidEmail(email)) {
            useCases.getUser.execute(EmailUseCase.Input(email))
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe {
                    view.showLoading()
                }.doOnTerminate {
                    view.hideLoading()
                }
                .subscribe({ userApi ->
                    if (userApi.isEmailVerified) {
                        view.showDone()
                    }
                }, { it ->
                    Timber.tag("SignUpActivity")
                        .e(it, "Unable to check if the user's email is verified")
                }).addTo(dialogs)
        }
    }
}
