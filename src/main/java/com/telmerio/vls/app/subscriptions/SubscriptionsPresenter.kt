/*
 * Loads the subscription periods for the current session and passes them to the view. It also
 * records whether any battery subscription is still running. The fragment's onStart call starts a
 * load. Subscribing shows progress, and success sets isSubscriptionsEnabled before showing the
 * periods and ending progress. Errors go straight to the view. Each load's subscription is held in
 * dialogs, and only the ON_STOP lifecycle event is acted on.
 */
package com.telmerio.vls.app.subscriptions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription

import app.extensions.addTo

import io.reactivex.rxjava3.disposables.CompositeDisposable

import app.mvp.SchedulerProvider
import app.mvp.SessionView

import app.subscriptions.SubscriptionsFlow
import app.subscriptions.SubscriptionsUseCases
import app.subscriptions.SubscriptionsView

import subscription.periods.SubscriptionPeriodsUseCase

import java.util.UUID

import javax.inject.Inject

class SubscriptionsPresenter @Inject constructor(
    val view: SubscriptionsView,
    val useCases: SubscriptionsUseCases,
    private val accountManager: SessionView,
    private val schedulers: SchedulerProvider
) : SubscriptionsFlow, LifecycleEventObserver {

    /**
     * Collects the subscription of every load through addTo.
     */
    override val dialogs = CompositeDisposable()

    /**
     * Stays false until a load succeeds, and is recomputed on each later success.
     */
    override var isSubscriptionsEnabled: Boolean = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
                // noop
            }
        }
    }

    fun loadSubscriptions() {
        val input = SubscriptionPeriodsUseCase.SubscriptionsInput(
            accountManager.sessionId as UUID
        )

        useCases.loadSubscriptions
            .execute(input)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { onLoadStarted() }
            .subscribe(
                this::onSubscriptionsLoaded,
                { error -> view.showLoadSubscriptionsError(error) }
            )
            .addTo(dialogs)
    }

    private fun onLoadStarted() {
        view.showProgress()
    }

    private fun onSubscriptionsLoaded(items: List<PeriodItem>) {
        // A battery subscription counts only while its period is not over yet
        val hasBattery = items.any { item ->
            item.subscription.type == Subscription.Type.BATTERY && !item.isPast
        }
        isSubscriptionsEnabled = hasBattery

        // Hiding progress only after the periods are shown keeps the loading bar up until the list
        // has its items.
        view.showPeriods(items)
        view.hideProgress()
    }

    override fun onStart() {
        loadSubscriptions()
    }

    override fun onStop() {
        super.onStop()
    }
}
