/*
 * Runs the sign-in screen's login, device registration and unregistration as Rx streams and
 * reports each outcome to SignInView. Start and stop lifecycle events arrive through
 * onStateChanged. Every subscription is added to the dialogs CompositeDisposable. The login and
 * unregister streams reset the local database tables on the single scheduler for each emitted
 * value.
 */
package com.telmerio.vls.app.signin

import app.account2.AccountRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase
import com.telmerio.cyclocity.vls.domain.messages.exception.MessagesException
import app.extensions.addTo
import app.accounts.login.LoginUseCase
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.util.InputValidator
import javax.inject.Inject

class SignInPresenter @Inject constructor(
    val view: SignInView,
    val useCases: SignInUseCases,
    private val behavior: AppBehavior,
    private val database: VLSDatabase,
    private val accountManager: SessionView,
    private val messagesRepository: AccountRegistry,
    private val schedulers: SchedulerProvider
) : SignInPresenterContract, LifecycleEventObserver {
    /**
     * Disposing it cancels whatever login or registration call is still pending.
     */
    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    override fun onMigrationClicked() {
        // The path is appended with no separator, so redirectUri has to end with one; with the
        // feature off the user goes to sign-up instead.
        if (behavior.contract.features.isDisplayMigration) {
            view.openMigrationLogin(behavior.redirectUri + "account/migration/login")
        } else {
            view.navigateToSignUp()
        }
    }

    override fun onSignInClicked() {
        val email = view.email
        val password = view.password

        when {
            // both checks run before deciding, as neither result short-circuits the other
            !InputValidator.isValidEmail(email).and(InputValidator.isValidPassword(password)) -> {
                // Both raw values go back even when only one of them failed.
                view.showValidationError(email, password)
            }
            else -> {
                // The credentials are read from the view again rather than reusing the validated
                // copies.
                val input = LoginUseCase.Input(view.email, view.password)

                // Order: showLoading at subscription, then resetTables on the single scheduler for
                // each payload, then onSignedIn on the io scheduler; a failure anywhere,
                // resetTables included, goes to the error handler.
                useCases.signIn.execute(input)
                    .observeOn(schedulers.ioScheduler)
                    .doOnSubscribe {
                        view.showLoading()
                    }
                    .doFinally {
                        // doFinally sits above the later scheduler hops, so this can run before
                        // resetTables and onSignedIn have finished.
                        view.hideLoading()
                    }
                    .observeOn(schedulers.singleScheduler)
                    .doOnNext {
                        database.resetTables()
                    }.observeOn(schedulers.ioScheduler)
                    .subscribe({
                        view.onSignedIn(it)
                    }) {
                        if (it is MessagesException.Register) {
                            view.showRegisterError(it)
                        } else {
                            view.showError(it)
                        }
                    }.also {
                        it.addTo(dialogs)
                    }
            }
        }
    }

    override fun unregisterDevice() {
        // Captured before the call; the subtitle is written back with this copy once the stream
        // ends.
        val deviceId = accountManager.subtitle
        val accountId = accountManager.sessionId

        if (deviceId != null && accountId != null) {
            // The id check is on sessionId, but the second argument passed is needsSignIn.
            messagesRepository.unregister(accountId, accountManager.needsSignIn)
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe {
                    view.showLoading()
                }
                .observeOn(schedulers.singleScheduler)
                .doOnNext {
                    database.resetTables()
                }.observeOn(schedulers.ioScheduler)
                .doFinally {
                    // doFinally runs after success, error or disposal alike, so each of these ends
                    // with the subtitle restored, loading hidden and home shown.
                    accountManager.subtitle = deviceId
                    view.hideLoading()
                    view.navigateToHome()
                }
                .subscribe({}, {}).also {
                    it.addTo(dialogs)
                }
        } else {
            // With either value missing, nothing is unregistered and the user goes straight home.
            view.navigateToHome()
        }
    }

    override fun registerDevice() {
        // Unlike sign-in, no tables are reset here.
        useCases.registerDevice.execute()
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe {
                view.showLoading()
            }
            .doFinally {
                view.hideLoading()
            }
            .subscribe({
                view.onDeviceRegistered()
            }) {
                view.showRegisterError(it)
            }.also {
                it.addTo(dialogs)
            }
    }

    override fun onStart() {
        view.onViewStarted()
    }
}
