/*
 * Connects the trip detail view to two use cases and to the screen lifecycle. onStart draws the
 * injected trip, then starts the trip load and, only when the rewards feature is on, the reward
 * load. Each load runs on the io scheduler and calls the view back on the main one. Both
 * subscriptions go into the one CompositeDisposable that dialogs also returns, and onStop clears
 * it, which cancels any load still running.
 */
package com.telmerio.vls.app.trips.details

import app.behavior.AppBehavior
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import gardevik.TripItemUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject

/**
 * Shows the trip at once, then completes it with its subscription period and stations; the reward
 * configurations are loaded when the contract has the rewards program.
 */
class TripPresenter @Inject constructor(
    val view: TripView,
    val useCases: TripUseCases,
    private val tripItem: TripItem,
    private val accountManager: SessionView,
    private val behavior: AppBehavior,
    private val schedulers: SchedulerProvider
) : TripPresenterContract {

    val disposables = CompositeDisposable()

    override val dialogs get() = disposables

    override fun onStart() {
        view.showTripItem(tripItem)
        loadData()
        if (behavior.contract.features.isRewardsEnabled) {
            loadRewardConfigurations()
        }
    }

    override fun onStop() {
        // clear, not dispose: the container stays usable, so a later onStart can subscribe again.
        disposables.clear()
    }

    private fun loadData() {
        // The cast throws when the session id is null or not a UUID, before any load starts.
        val accountId = accountManager.sessionId as UUID
        // hideLoading comes from doFinally, so it also runs when onStop disposes a load that has
        // not finished.
        useCases.loadData.execute(TripItemUseCase.Input(accountId, tripItem.origin))
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe({ view.showTripItem(it) }, { view.showLoadError(it) })
            .addTo(disposables)
    }

    private fun loadRewardConfigurations() {
        useCases.loadRewardConfigurations.execute()
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .subscribe({ view.showRewardConfigurations(it) }, { view.showLoadError(it) })
            .addTo(disposables)
    }
}
