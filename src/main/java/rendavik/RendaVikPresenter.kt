/*
 * Presenter for the renewal list. It overrides the period types, subscription types and statuses
 * it works with, and showItems filters what reaches the view by the account's alerts. Each
 * showItems call needs a session id, fetches that account's alerts, and then shows either the
 * given items or an empty list.
 */
package rendavik

import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.subscriptions3.AlertsByAccount
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import subscriptions.selfcare.BasePresenter
import javax.inject.Inject

class RendaVikPresenter @Inject constructor(
        override val view: RendaVikView,
        override val useCases: RendaVikUseCases,
        schedulers: SchedulerProvider,
        accountManager: SessionView
) : BasePresenter(view, useCases, schedulers, accountManager), RendaVikPresenterContract {

    override val periodTypes: List<SubscriptionPeriod.Type> = listOf(SubscriptionPeriod.Type.PAST, SubscriptionPeriod.Type.CURRENT)

    override val subscriptionTypes: List<Subscription.Type> = listOf(Subscription.Type.LT, Subscription.Type.PARK)

    override val statuses: List<SubscriptionStatus.Status> = listOf(
            SubscriptionStatus.Status.CLOSED,
            SubscriptionStatus.Status.INCOMPLETE_FILE,
            SubscriptionStatus.Status.NOT_VALID_YET
    )

    override fun showItems(items: List<PeriodItem>) {
        val sessionId = accountManager.sessionId
        // Without a session id no alerts can be requested, so an Unauthenticated error is shown
        // and the items are never displayed.
        if (sessionId == null) {
            view.showError(AccountsException.Unauthenticated())
            return
        }
        // Loading is shown on subscribe and hidden by doFinally after success, error or disposal.
        // For example, alerts holding POST_PAYMENT_REJECTED among other statuses produce an empty
        // list, while alerts without that status pass the items through unchanged.
        val disposable = useCases.getAlerts.execute(AlertsByAccount.Input(sessionId))
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe(
                        { alerts ->
                            val alerts2 = alerts.map { alert -> alert.value }
                            // a rejected post-payment hides every renewable item
                            if (alerts2.contains(Alert.Status.POST_PAYMENT_REJECTED)) {
                                view.showSubscriptions(arrayListOf())
                            } else {
                                view.showSubscriptions(items)
                            }
                        }, { view.showError(it) }
                )
        // addTo hands the subscription to the dialogs collection held by the base presenter.
        disposable.addTo(dialogs)
    }


}
