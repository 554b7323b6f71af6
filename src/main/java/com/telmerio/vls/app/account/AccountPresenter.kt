/*
 * Drives the account screen: each action reads the session from accountManager, runs one of the
 * use cases in useCases as an Rx stream, shows loading while it runs and hands the result or error
 * to the view. Every subscription is added to the one CompositeDisposable exposed as dialogs, so
 * all pending requests sit in a single container. The rewards feature flag in behavior decides
 * what the view shows first and what loadAccount requests. As a lifecycle observer it reacts only
 * to ON_STOP.
 */
package com.telmerio.vls.app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import account2.AccountDependencies
import account2.AccountUseCases
import account2.AccountView
import app.accounts.AccountOverview
import app.accounts.CloseAccount
import app.accounts.GetConfigurations
import io.reactivex.rxjava3.kotlin.addTo as bindTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.usecase.SubscriptionPeriodUseCase
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import java.util.UUID
import javax.inject.Inject

class AccountPresenter @Inject constructor(
    val view: AccountView,
    val useCases: AccountDependencies,
    private val behavior: AppBehavior,
    private val accountManager: SessionView,
    private val schedulers: SchedulerProvider,
) : AccountUseCases, LifecycleEventObserver {

    /**
     * Holds every subscription started by this presenter; dialogs returns this same instance
     * rather than a new one.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable
        get() = disposables

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_STOP is forwarded, to onStop; every other lifecycle event, ON_START included, is
        // ignored here.
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                onStop()
            }
            else -> {}
        }
    }

    /**
     * Starting the screen reloads the account overview through loadAccount, which does the full
     * data load.
     */
    override fun onStart() {
        loadAccount()
    }

    override fun hideLoading() {
        view.hideLoading()
    }

    override fun openPreferences() {
        // With rewards disabled, the currency configuration is never fetched and the currency
        // counts as disabled.
        if (behavior.contract.features.isRewardsEnabled) {
            // doOnSubscribe and doFinally bracket the request, so loading is hidden after success,
            // after failure and on disposal alike.
            useCases.configurationsReward.execute(GetConfigurations.Input(refresh = true))
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe {
                    view.showLoading()
                }
                .doFinally {
                    view.hideLoading()
                }
                .subscribe({ configurations ->
                    // Only an enabled currency configuration turns the flag on
                    val currencyConfiguration = configurations.firstOrNull {
                        it.name == Configuration.Name.CURRENCY
                    }
                    view.showPreferencesDialog(currencyConfiguration?.enable ?: false)
                }, {
                    // A failed configuration fetch also counts the currency as disabled.
                    view.showPreferencesDialog(false)
                })
                .bindTo(dialogs)
        } else {
            view.showPreferencesDialog(false)
        }
    }

    override fun unsubscribe() {
        val accountId = accountManager.sessionId
        // Without a session id no request is made and showLoading is never called; the view gets
        // an Unauthenticated error directly.
        if (accountId == null) {
            view.showUnsubscribeError(AccountsException.Unauthenticated())
        } else {
            useCases.unsubscribeAccountUseCase.execute(CloseAccount.Input(accountId, false))
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe {
                    view.showLoading()
                }
                .doFinally {
                    view.hideLoading()
                }
                .subscribe({
                    view.showUnsubscribeSuccess()
                }, {
                    view.showUnsubscribeError(it)
                })
                .bindTo(dialogs)
        }
    }

    override fun showLoading() {
        view.showLoading()
    }


    override fun loadAccount() {
        // Alerts are cleared before the request so that earlier ones are not left on screen while
        // the new overview loads.
        view.hideAlerts()
        val showRewards = behavior.contract.features.isRewardsEnabled
        // The reward area starts as a zero placeholder and is replaced only if the output has a
        // lastReward. With rewards on and lastReward null, the zero reward stays shown. With
        // rewards off, the area is hidden and the request gets isRewardsEnabled = false.
        if (showRewards) {
            view.showZeroReward()
        } else {
            view.hideReward()
        }
        // Both casts need a logged-in session: a null subtitle or sessionId makes the cast throw
        // while the input is built, before any request starts.
        useCases.loadData.execute(
            AccountOverview.Input(
                email = accountManager.subtitle as String,
                accountId = accountManager.sessionId as UUID,
                isRewardsEnabled = showRewards
            )
        )
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe {
                view.showLoading()
            }.subscribe(
                { output ->
                    view.showAlerts(output.alerts)
                    output.lastReward?.let { reward ->
                        view.showReward(reward)
                    }
                    view.showAccount(output.account)
                    // Loading is hidden only here, after alerts, reward and account are shown; the
                    // error callback calls only showError.
                    view.hideLoading()
                }, {
                    view.showError(it)
                }
            )
            .bindTo(dialogs)
    }

    override fun openRenewalOffers(uuid: UUID?) {
        // A null subscription id opens the subscriptions list without any request.
        if (uuid == null) {
            view.openSubscriptions()
        } else {
            // A non-null id is looked up with the session id, whose cast throws if there is no
            // session; the resulting period opens the renewal offers.
            useCases.loadSubscription.execute(
                SubscriptionPeriodUseCase.SubscriptionPeriodInput(
                    accountManager.sessionId as UUID,
                    uuid
                )
            )
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe {
                    view.showLoading()
                }
                .doFinally {
                    view.hideLoading()
                }
                .subscribe(
                    { period ->
                        view.openRenewalOffers(period)
                    }, {
                        // A failed period lookup opens the subscriptions list the same way a null
                        // id does.
                        view.openSubscriptions()
                    }
                )
                .bindTo(dialogs)
        }
    }
}
