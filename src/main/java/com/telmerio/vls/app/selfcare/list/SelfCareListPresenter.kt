/*
 * Loads the session's transactions first and then the ongoing trips, and hands both lists to the
 * view once the trip load finishes. Both success and failure of the transaction load go on to the
 * trip load. A failed transaction load therefore shows the earlier lists, which are empty at
 * first. Every subscription is added to one CompositeDisposable, exposed as dialogs. Lifecycle
 * ON_START and ON_STOP events are forwarded to onStart and onStop.
 */
package com.telmerio.vls.app.selfcare.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import app.extensions.addTo
import app.invoices.ListUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.UUID
import javax.inject.Inject
import app.mvp.SchedulerProvider
import app.mvp.SessionView

class SelfCareListPresenter @Inject constructor(
    val view: SelfCareListView,
    val useCases: SelfCareListUseCases,
    private val accountManager: SessionView,
    private val schedulers: SchedulerProvider,
) : SelfCareListPresenterContract, LifecycleEventObserver {

    private val disposables = CompositeDisposable()
    private var trips: List<TripItem> = listOf()
    private var transactions: List<Transaction> = listOf()

    /**
     * The loading state is hidden as soon as the transaction request is subscribed, before any
     * result arrives.
     */
    private fun onTransactionsSubscribed(d: Disposable) {
        view.hideLoadingState()
    }

    private fun onTransactionsLoaded(res: List<Transaction>) {
        this.transactions = res

        loadOngoingTrips()
    }

    private fun loadOngoingTrips() {
        // Work runs on the io scheduler, and results are delivered on the main scheduler, where
        // the view is touched.
        useCases.loadOngoingTrips.execute()
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .subscribe(::onTripsLoaded, ::onTripsError)
            .addTo(dialogs)
    }

    private fun onTripsLoaded(res: List<TripItem>) {
        this.trips = res

        view.showTripsAndTransactions(transactions, trips, null)
    }

    private fun onTripsError(error: Throwable) {
        // On a trip error the view gets the last stored lists together with the error.
        view.showTripsAndTransactions(transactions, trips, error)
    }

    private fun onTransactionsError(error: Throwable) {
        // The transaction error is not passed to the view. Only the trip load that follows
        // reports.
        loadOngoingTrips()
    }

    // region overrides -----------------
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every event other than start and stop is ignored.
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
                // NO-OP
            }
        }
    }

    override fun loadTransactions() {
        // Throws if sessionId is null or not a UUID.
        val uuid = accountManager.sessionId as UUID
        val params = ListUseCase.Input(uuid, showRegulationId = true)
        useCases.loadTransactions.execute(params)
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .doOnSubscribe(::onTransactionsSubscribed)
            .subscribe(::onTransactionsLoaded, ::onTransactionsError)
            .addTo(dialogs)
    }

    override fun onStart() {
    }

    /**
     * Shows the cached lists again without reloading. Before any load they are empty.
     */
    override fun refresh() {
        view.hideLoadingState()
        view.showTripsAndTransactions(transactions, trips, null)
    }

    /**
     * Disposing this composite cancels any pending transaction or trip load.
     */
    override val dialogs: CompositeDisposable
        get() = disposables
    // endregion
}
