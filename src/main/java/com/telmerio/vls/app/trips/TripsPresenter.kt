/*
 * Loads the current session user's trips and reports progress, results and errors to a TripsView.
 * loadTrips runs the loadTrips use case, shows loading as soon as it subscribes, then passes the
 * list or the error to the view. Each subscription is kept in one CompositeDisposable, which
 * dialogs exposes. Only ON_STOP is handled from the lifecycle, so loading starts only when onStart
 * is called directly.
 */
package com.telmerio.vls.app.trips

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.extensions.addTo
import trip.TripQuery
import app.trips.LoadTripsUseCaseProvider
import app.trips.TripsPresenterContract
import app.trips.TripsView
import java.util.UUID
import javax.inject.Inject

class TripsPresenter @Inject constructor(
        val view: TripsView,
        val useCases: LoadTripsUseCaseProvider,
        private val accountManager: SessionView,
        private val schedulers: SchedulerProvider
) : TripsPresenterContract, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    /**
     * Every event other than ON_STOP is ignored, including ON_START.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    override fun onStart() {
        loadTrips()
    }

    override fun onStop() {
        super.onStop()
    }

    override val dialogs: CompositeDisposable get() = disposables

    fun loadTrips() {
        // The cast throws if sessionId is null or not a UUID, before any view callback runs.
        val userID = accountManager.sessionId as UUID
        val tripInput = TripQuery.TripInput(userID)
        // showTrips and showLoadTripsError run on the presenters' view thread (ioScheduler).
        this.useCases.loadTrips
                .execute(tripInput)
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { onTripsLoaded(it) }
                .subscribe({ view.showTrips(it) }, { view.showError(it) })
                .addTo(disposables)
    }

    private fun onTripsLoaded(dialog: Disposable) {
        view.showLoading()
    }

}
