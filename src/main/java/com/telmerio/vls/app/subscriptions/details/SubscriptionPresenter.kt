/*
 * Drives the subscription details screen. onStart shows the injected period and then loads its
 * details, and the click handlers open dialogs built from the details query's output. The details
 * load, the auto-renewal update and the receipt download each run an Rx query for the session
 * account. Each one switches the view's loading indicators around the query and pushes the result
 * or error back to the view. Every subscription is added to one CompositeDisposable exposed as
 * dialogs, and a lifecycle ON_STOP event is forwarded to onStop.
 */
package com.telmerio.vls.app.subscriptions.details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.subscriptions2.AutoRenewalQuery
import app.subscriptions2.PeriodQuery
import app.subscriptions2.PeriodStatusQuery
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject

class SubscriptionPresenter @Inject constructor(
    val view: SubscriptionView,
    var periodItem: PeriodItem,
    val useCases: SubscriptionUseCases,
    private val accountManager: SessionView,
    private val schedulers: SchedulerProvider) : SubscriptionActions, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    private
    /**
     * Read on every call. The cast throws if the session id is null or not a UUID, so each query
     * needs an active session.
     */
    val accountId: UUID
        get() = accountManager.sessionId as UUID

    /**
     * Every query subscription below is added to this same container through addTo(dialogs).
     */
    override val dialogs get() = disposables

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_STOP is acted on; every other event, ON_START included, is ignored, so onStart
        // is not triggered through this observer.
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    override fun onStart() {
        view.showPeriod(periodItem)
        loadSubscription()
    }

    override fun onReactivateClick() {
        // Takes the period from the details query's output rather than the injected periodItem, as
        // do onBadgeClick, onCancelClick and downloadReceipt.
        val item = useCases.loadSubscriptionDetails.output.periodItem
        view.showReactivateDialog(item)
    }

    override fun onBadgeClick() {
        val item = useCases.loadSubscriptionDetails.output.periodItem
        val badge = useCases.loadSubscriptionDetails.output.badge
        view.showBadgeDialog(item, badge)
    }

    override fun onCancelClick() {
        val periodItem = useCases.loadSubscriptionDetails.output.periodItem

        view.showCancelDialog(periodItem)
    }

    override fun setAutoRenew(autoRenew: Boolean) {
        // Sends the injected periodItem, not the loaded one. showProgress runs on subscribe and
        // showLoading once the query ends either way, and a success redraws the period and its
        // statuses from the result.
        useCases.updateAutoRenewal
                .execute(AutoRenewalQuery.AutoRenewalInput(accountId, periodItem, autoRenew))
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.showLoading() }
                .subscribe({
                    view.showPeriod(it.periodItem)
                    view.showStatuses(it.statuses, it.periodItem)
                },
                        { view.showErrorDialog(it) })
                .addTo(dialogs)
    }

    /**
     * Runs from onStart. Subscribing shows the subscription loading state, and hideLoading follows
     * success or failure alike.
     */
    fun loadSubscription() {
        useCases.loadSubscriptionDetails
                .execute(PeriodStatusQuery.PeriodStatusInput(accountId, periodItem))
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { view.showSubscriptionLoading() }
                .doFinally { view.hideLoading() }
                .subscribe({
                    view.showPeriod(it.periodItem)
                    // The badge is optional: with no badge in the result, showBadge is skipped
                    // while the period and statuses are still shown.
                    it.badge?.let { b ->
                        view.showBadge(b, it.periodItem)
                    }
                    view.showStatuses(it.statuses, it.periodItem)
                },
                        {
                            view.showLoadSubscriptionError(it)
                        })
                .addTo(dialogs)
    }

    override fun downloadReceipt() {
        // The receipt is requested by the loaded period origin's subscriptionId and id, for the
        // session account.
        val origin = useCases.loadSubscriptionDetails.output.periodItem.origin
        useCases.downloadReceipt
                .execute(PeriodQuery.PeriodInput(accountId, origin.subscriptionId, origin.id))
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.showLoading() }
                .subscribe({ view.showReceipt(it) },
                        { view.showErrorDialog(it) })
                .addTo(dialogs)
    }
}
