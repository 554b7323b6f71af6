/*
 * Loads the signed-in account's favourite stations each time the screen starts and deletes one
 * bookmark at a time. Queries run on the IO scheduler and report on the main one. Every
 * subscription goes into dialogs, which ON_STOP clears, so work still running when the screen
 * stops never reaches the view.
 */
package com.telmerio.vls.app.account.favorite

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.stations.OpenDataStationsQuery
import app.stations.StationBookmarkQuery
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Presenter of the favourite stations screen: the stations come from the account's favourites,
 * and removing one deletes its bookmark.
 */
class FavoritesStationsPresenter @Inject constructor(
    val view: FavoritesView,
    val useCases: FavoritesUseCases,
    private val accountManager: SessionView,
    private val schedulers: SchedulerProvider
) : FavoritesController, LifecycleEventObserver {

    override val dialogs: CompositeDisposable = CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    override fun onStart() {
        loadStations()
    }

    /**
     * clear() disposes the running queries but keeps the composite, so the next onStart can add to
     * it again.
     */
    override fun onStop() {
        dialogs.clear()
    }

    override fun loadStations() {
        // A missing session id stops here with an Unauthenticated error, and no query runs.
        val accountId = accountManager.sessionId
        if (accountId == null) {
            view.showError(AccountsException.Unauthenticated())
            return
        }
        // doOnSubscribe sits after observeOn but runs when subscribe is called, on the calling
        // thread, so showLoading happens before the IO work starts.
        useCases.getAllStations.execute(OpenDataStationsQuery.Input(accountId))
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .doOnSubscribe { view.showLoading() }
            .subscribe({ stations ->
                view.hideLoading()
                view.showStations(stations)
            }, { error ->
                view.hideLoading()
                view.showError(error)
            })
            .addTo(dialogs)
    }

    override fun deleteStation(station: OpenDataStation) {
        val accountId = accountManager.sessionId
        if (accountId == null) {
            view.showError(AccountsException.Unauthenticated())
            return
        }
        // Unlike loading, deletion shows no loading state; on success the view drops the row
        // locally and no reload follows.
        useCases.deleteStationBookmark.execute(StationBookmarkQuery.Input(accountId, station.id))
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .subscribe({
                view.onStationDeleted(station)
            }, { error ->
                // The list is reloaded so the station that could not be removed shows again.
                view.showError(error)
                loadStations()
            })
            .addTo(dialogs)
    }
}
