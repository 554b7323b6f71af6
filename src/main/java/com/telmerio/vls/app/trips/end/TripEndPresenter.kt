/*
 * Runs the end-of-trip dialog's logic for one fixed TripEndedNotification. On each ON_START it
 * loads the subscription period for the current session, and once that arrives it has the view
 * show the summary, show or hide rewards, and then show the rating form. Bike rating and
 * reward-configuration requests are built from TripEndUseCases. They show loading on subscribe,
 * hide it in doFinally, and send results or errors to the view. Every subscription is added to
 * dialogs.
 */
package com.telmerio.vls.app.trips.end

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.messages.model.notification.TripEndedNotification
import defects.BikeDefectReportUseCase
import app.extensions.addTo
import java.util.UUID
import javax.inject.Inject
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.usecase.SubscriptionPeriodUseCase
import tripend.TripEndActions
import tripend.TripEndUseCases
import tripend.TripEndView

class TripEndPresenter @Inject constructor(
    private val view: TripEndView,
    private val useCases: TripEndUseCases,
    private val notification: TripEndedNotification,
    private val behavior: AppBehavior,
    private val accountManager: SessionView,
    private val schedulers: SchedulerProvider
) : TripEndActions, LifecycleEventObserver {

    /**
     * Holds each subscription started in this class, added through addTo.
     */
    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    private fun onSubscriptionLoaded(item: PeriodItem) {
        view.showTripSummary(item.offer, notification)

        // Rewards show only when rewards are enabled in the contract config; otherwise the
        // block stays hidden.
        if (behavior.contract.features.isRewardsEnabled) {
            view.showRewards(notification)
        } else {
            view.hideRewards()
        }

        view.showRatingForm()
    }

    /**
     * Only ON_START and ON_STOP are handled. Every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    override fun submitFeedback(isSuccess: Boolean, defectCode: String?) {

        // Accept clicks pass recommended = true with no defect code; the defect dialog passes
        // false with the code the user picked.
        val input = BikeDefectReportUseCase.Input(
            accountId = accountManager.sessionId as UUID,
            tripId = notification.tripId,
            bikeId = notification.bikeNumber,
            recommended = isSuccess,
            defectCode = defectCode
        )

        // doOnSubscribe shows loading before the request starts. doFinally hides it after success,
        // after error, or on disposal.
        val usecase = useCases.rateBike()
            .execute(input)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe(this::onRateBikeLoading)
            .doFinally { view.hideLoading() }

        usecase.subscribe(
            { view.showRatingResult(it) },
            { view.showRateBikeError(it) }
        ).addTo(dialogs)
    }

    override fun loadRewardConfigurations() {
        val rewardConfigurations = useCases.loadRewardConfigurations()
            .execute()
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe(this::onRewardConfigLoading)
            .doFinally { view.hideLoading() }

        rewardConfigurations
            .subscribe(
                { view.showRewardConfigurations(it) },
                { view.showErrorDialog(it) }
            )
            .addTo(dialogs)
    }

    fun loadSubscription() {
        // Without a session id no request is made and the dialog is dismissed.
        accountManager.sessionId?.let { userId ->
            val input = SubscriptionPeriodUseCase.SubscriptionPeriodInput(userId, notification.subscriptionId)
            val usecase = useCases.loadSubscription()
                .execute(input)
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe(this::onSubscriptionLoading)

            // This chain has no doFinally. On success onSubscriptionLoaded ends with
            // showRatingForm, and on error the loading bar shows the exception.
            usecase.subscribe(
                this::onSubscriptionLoaded,
                { view.showLoadDataError(it) }
            ).addTo(dialogs)
        } ?: view.dismiss()
    }

    private fun onRewardConfigLoading(it: io.reactivex.rxjava3.disposables.Disposable) {
        view.showLoading()
    }

    private fun onSubscriptionLoading(it: io.reactivex.rxjava3.disposables.Disposable) {
        view.showSubscriptionLoading()
    }

    private fun onRateBikeLoading(it: io.reactivex.rxjava3.disposables.Disposable) {
        view.showLoading()
    }

    override fun reportDefect() {
        view.showTripDefectsUI(notification)
    }

    override fun onStart() {
        // Each ON_START repeats the load, so returning to the screen fetches the subscription
        // again and redraws the summary.
        loadSubscription()
    }

    override fun onStop() {
        super.onStop()
    }
}
