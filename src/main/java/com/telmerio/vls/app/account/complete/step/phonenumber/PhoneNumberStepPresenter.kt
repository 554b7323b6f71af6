/*
 * Drives the phone-number step. On ON_START it prefills the input from the loaded account. On
 * validation it checks the number through the view and then submits a CompleteAccount built from
 * the earlier steps' UserChoices plus the typed phone. Lifecycle events reach onStart and onStop
 * through onStateChanged. The view supplies the input and receives the loading, error and
 * completion feedback, all attached as side effects of the completion Observable, so nothing is
 * sent until the Completable returned by validate is subscribed.
 */
package com.telmerio.vls.app.account.complete.step.phonenumber

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.vls.app.account.complete.CompleteAccountUseCases
import com.telmerio.vls.app.account.complete.UserChoices
import com.telmerio.vls.widget.stepper.StepException
import app.account.phonenumber.PhoneNumberStepContract
import app.account.phonenumber.PhoneNumberStepView
import app.mvp.SchedulerProvider
import domain.account.CompleteAccount
import app.utils.Formatters
import java.util.Date
import javax.inject.Inject

class PhoneNumberStepPresenter @Inject constructor(
    val view: PhoneNumberStepView,
    val userChoices: UserChoices,
    val useCases: CompleteAccountUseCases,
    val behavior: AppBehavior,
    private val schedulers: SchedulerProvider
) : PhoneNumberStepContract, LifecycleEventObserver {

    /**
     * Backs the dialogs property required by the contract.
     */
    private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Sex, first name and last name are required; if any is null the stream fails at once with
     * StepException.Validation and the view is not touched. A missing birth date falls back to the
     * current date before formatting.
     */
    private fun completeAccount(): io.reactivex.rxjava3.core.Observable<Account> {
        val sex = userChoices.sex
        val firstName = userChoices.firstName
        val lastName = userChoices.lastName
        if (sex != null && firstName != null && lastName != null) {
            val account = CompleteAccount(
                sex = sex,
                firstName = firstName,
                lastName = lastName,
                birthDate = Formatters.DateFormatters.formatDate(userChoices.birthDate ?: Date()),
                phoneNumber = Formatters.DateFormatters.formatPhoneNumber(
                    number = view.getPhoneNumberText(),
                    country = view.getPhoneCode().country
                ),
                personalIdentifier = userChoices.personalIdentifier
            )
            // Loading shows on subscribe. It hides via doFinally on completion, error or dispose.
            // Each emitted Account goes to onAccountCompleted, and an error shows its dialog
            // before passing on to the subscriber.
            return useCases.completeAccount.execute(account)
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally(view::hideLoading)
                .doOnNext(view::onAccountCompleted)
                .doOnError(view::showCompleteAccountError)
        } else {
            return io.reactivex.rxjava3.core.Observable.error(StepException.Validation())
        }
    }

    /**
     * Only ON_START and ON_STOP are forwarded; all other events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    override fun onStart() {
        // Prefill runs on every start, so each return to the started state rewrites the input with
        // the stored number.
        prefillPhoneNumber()
    }

    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable
        get() = disposables

    fun prefillPhoneNumber() {
        // prefill the phone number
        val phoneNumber = useCases.loadAccount.getAccount().phoneNumber
        if (phoneNumber != null) {
            view.setPhoneNumber(phoneNumber, behavior.countryCode)
        }
    }

    /**
     * For invalid input the dialog shows during this call, not on subscribe, and a failed
     * Completable is returned. For valid input the completion stream is returned with its Account
     * items dropped, so only completion or an error reaches the caller.
     */
    override fun validate(): io.reactivex.rxjava3.core.Completable {
        if (isInputValid()) {
            return completeAccount().ignoreElements()
        } else {
            view.showInvalidPhoneNumber()
            return io.reactivex.rxjava3.core.Completable.error(StepException.Validation())
        }
    }

    fun isInputValid(): Boolean {
        return view.isPhoneNumberValid()
    }

    /**
     * The same code is passed to setPhoneNumber during prefill.
     */
    override fun getCountryCode(): String {
        return behavior.countryCode
    }
}
