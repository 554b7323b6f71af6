/*
 * Drives the account-completion screen. On start it loads the authenticated account, toggling the
 * view's loading bar around the request, then shows the account and starts the step sequence;
 * failures go to the view's error display. The setters copy form input into the shared UserChoices
 * holder, which the step presenters also read and fill. Subscriptions are collected in dialogs.
 */
package com.telmerio.vls.app.account.complete

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import app.extensions.addTo
import app.mvp.SchedulerProvider
import java.util.Date
import javax.inject.Inject

class CompleteAccountPresenter @Inject constructor(
    val view: CompleteAccountView,
    val useCases: CompleteAccountUseCases,
    val userChoices: UserChoices,
    private val schedulers: SchedulerProvider
) : CompleteAccountContract, LifecycleEventObserver {

    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Only ON_STOP is forwarded; every other lifecycle event is ignored here.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    /**
     * Passes true to the loader, shows the bar while subscribed and hides it on termination;
     * success shows the account and starts the stepper.
     */
    fun loadAccount() {
        val d = useCases.loadAccount.execute(true)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { view.showLoadingBar() }
            .doFinally { view.hideLoadingBar() }
            .subscribe(
                {
                    view.showAccount(it)
                    view.startStepping()
                },
                { view.showLoadingBarError(it) }
            )
        // Adding the subscription to dialogs ties its lifetime to that composite rather than
        // leaving it unreferenced.
        d.addTo(dialogs)
    }

    /**
     * Runs on every start, so returning to the screen loads the account again and can call
     * showAccount and startStepping a second time.
     */
    override fun onStart() {
        loadAccount()
    }

    override fun setFirstName(firstName: String) {
        userChoices.firstName = firstName
    }

    override fun setLastName(lastName: String) {
        userChoices.lastName = lastName
    }

    override fun setBirthDate(date: Date?) {
        userChoices.birthDate = date
    }

    override fun setSex(sex: Int) {
        // the selected index starts at 0, the Sex values at 1
        userChoices.sex = Account.Sex.fromIndex(sex + 1)
    }
}
