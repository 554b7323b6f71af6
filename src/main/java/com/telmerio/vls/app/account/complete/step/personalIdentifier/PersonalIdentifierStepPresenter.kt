/*
 * Validates the personal identifier entered on its step and records it in the shared UserChoices.
 * Validation reads the input text from the view and picks one of three outcomes: blank input, no
 * configured identifier type, or a remote check through the validation use case. Only the first
 * and last paths store the identifier. The remote check wraps the use case with loading and error
 * callbacks on the view.
 */
package com.telmerio.vls.app.account.complete.step.personalIdentifier

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.accounts.auth.PersonalIdentifierValidation
import app.behavior.AppBehavior
import com.telmerio.vls.app.account.complete.CompleteAccountUseCases
import com.telmerio.vls.app.account.complete.UserChoices
import javax.inject.Inject
import app.mvp.SchedulerProvider
import onboarding.PersonalIdentifierStepContract
import onboarding.PersonalIdentifierStepView

class PersonalIdentifierStepPresenter @Inject constructor(
    val view: PersonalIdentifierStepView,
    val userChoices: UserChoices,
    val useCases: CompleteAccountUseCases,
    val behavior: AppBehavior,
    private val schedulers: SchedulerProvider
) : PersonalIdentifierStepContract, LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    override fun validate(): io.reactivex.rxjava3.core.Completable {
        // Read once and captured, so the value stored on success is the one that was checked even
        // if the field changes meanwhile.
        val identifier = view.getIdentifierText()

        // Blank text, such as "" or "   ", completes at once and stores that raw text without any
        // validation call.
        return if (isPersonalIdentifierEmpty()) {
            userChoices.personalIdentifier = identifier
            io.reactivex.rxjava3.core.Completable.complete()
        } else {
            // The identifier type comes from the app's feature configuration; null means no check
            // is made for this app.
            val type = behavior.contract.features.personalIdentifierType

            if (type != null) {
                // Lazy until subscribed: showLoading runs on subscription, hideLoading on
                // completion or error, and the identifier is stored only on success.
                useCases.validatePersonalIdentifier.execute(
                    PersonalIdentifierValidation.Input(type, identifier)
                )
                    .observeOn(schedulers.ioScheduler)
                    .doOnSubscribe { view.showLoading() }
                    .doFinally { view.hideLoading() }
                    .doOnComplete { userChoices.personalIdentifier = identifier }
                    .doOnError { view.showValidateStepError(it) }
            } else {
                // Non-blank input with no configured type passes without being stored in
                // userChoices.
                io.reactivex.rxjava3.core.Completable.complete()
            }
        }
    }

    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onStart() {
    }

    fun isPersonalIdentifierEmpty(): Boolean {
        // Reads the field again instead of reusing the captured identifier, and treats
        // whitespace-only text as empty.
        return view.getIdentifierText().isBlank()
    }
}
