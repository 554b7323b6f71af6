/*
 * Holds the current account and optional reward for the preferences dialog, and applies changes to
 * them through use cases. patchAccount and updateReward both show loading on subscribe. On success
 * they replace the held value and notify the view, and on failure they show an error popup. Either
 * way they re-render the whole view once the stream terminates. Subscriptions go into dialogs, and
 * an ON_STOP event leads through onStop to dismissAll.
 */
package com.telmerio.vls.app.account.dialog.preferences

import domain.account.PatchAccount
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import app.behavior.AppBehavior
import app.extensions.addTo
import javax.inject.Inject
import app.account.preferences.PreferencesActions
import app.account.preferences.PreferencesUseCases
import app.account.preferences.PreferencesView
import rewards2.UpdateReward as UpdateReward2
import rewards.UpdateRewardUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.mvp.SchedulerProvider
import app.accounts.PatchAccountUseCase

/**
 * account and reward are vars because each successful update swaps them, so later renders and
 * later requests use the latest values.
 */
class PreferencesPresenter @Inject constructor(
    private var account: Account,
    private var reward: Reward?,
    private val behavior: AppBehavior,
    val view: PreferencesView,
    val useCases: PreferencesUseCases,
    private val schedulers: SchedulerProvider
) : PreferencesActions, LifecycleEventObserver {

    override val dialogs: CompositeDisposable = CompositeDisposable()

    override fun updateReward(updateReward: UpdateReward2) {

        val updateObservable = useCases.updateReward.execute(
            UpdateRewardUseCase.Input(account.id, updateReward)
        )
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { view.showLoading() }
            .doAfterTerminate { view.showPreferences(account, reward, behavior.contract) }

        updateObservable.subscribe(
            { reward ->
                this.reward = reward
                view.showReward(reward)
            },
            view::showErrorPopup
        ).addTo(dialogs)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only ON_STOP is handled, and every other event is ignored.
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    override fun patchAccount(patchAccount: PatchAccount) {

        val patchObservable = useCases.patchAccount.execute(
            PatchAccountUseCase.Input(
                accountId = account.id,
                patchAccount = patchAccount
            )
        )
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { view.showLoading() }
            .doAfterTerminate { view.showPreferences(account, reward, behavior.contract) }

        patchObservable.subscribe(
            { updatedAccount ->
                account = updatedAccount
                view.showAccountUpdated(updatedAccount)
            },
            view::showErrorPopup
        ).addTo(dialogs)
    }

    override fun onStart() {
        // This first render uses the constructor-supplied values and starts no request.
        view.showPreferences(account = account, reward = reward, contract = behavior.contract)
    }

    override fun onStop() {
        dismissAll()
    }
}
