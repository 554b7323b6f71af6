/*
 * Presents one open-data park and runs the flow that opens it. On lifecycle start it shows the
 * park it was built with and loads that park's details by number. openPark checks authentication
 * first and then whether location is enabled, and only then runs the open use case with a location
 * stream. Results go to view dialogs, and failures go through handleOpenParkException. Every
 * subscription is added to the dialogs CompositeDisposable.
 */
package com.telmerio.vls.app.park

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import com.telmerio.vls.app.dialogs.UserEvent
import app.park.di.ParkDialogView
import app.park.di.ParkUseCases
import app.park.di.ParkView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.park.ParkMatch as OpenParkUseCase
import java.util.UUID
import javax.inject.Inject

class ParkPresenter @Inject constructor(
        private val view: ParkView,
        private val useCases: ParkUseCases,
        private val openDataPark: OpenDataPark,
        private val accountManager: SessionView,
        private val schedulers: SchedulerProvider
) : ParkDialogView, LifecycleEventObserver {

    override val dialogs = CompositeDisposable()
    private var favorite = false

    override val isFavorite: Boolean
        get() = favorite

    override fun addFavorite() {}

    /**
     * Only ON_START and ON_STOP are forwarded, so the park loads only after this presenter is
     * registered as an observer on a lifecycle.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    override fun onStart() {
        view.showOpenPark(openDataPark)
        loadPark(true)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun removeFavorite() {
    }

    override fun openPark() {
        // The checks run in this order, so a user who is not authenticated gets the login prompt
        // before any location settings prompt.
        if (!useCases.authenticateUseCase.state.valid) {
            view.showUserEvent(UserEvent.OPEN_PARK, true)
        } else if (!view.isLocationEnabled()) {
            view.openLocationSettings()
        } else {
            // The session id must be a non-null UUID, or this cast throws.
            val accountId = accountManager.sessionId as UUID
            // The use case receives the location stream unsubscribed; the view's loading indicator
            // is shown when the stream is subscribed and hidden when it completes, errors or is
            // disposed.
            useCases.openParkUseCase.execute(
                    OpenParkUseCase.Input(
                            accountId = accountId,
                            park = useCases.loadParkUseCase.park,
                            odPark = openDataPark,
                            location = view.getMyLocation().subscribeOn(schedulers.ioScheduler)
                                    .doOnSubscribe { view.showLoading() }
                                    .doFinally { view.hideLoading() }
                    )
            )
                    .observeOn(schedulers.ioScheduler)

                    .doOnSubscribe { view.showOpenParkProgressDialog() }
                    .subscribe(
                            {
                                view.showParkOpenedDialog()
                            },
                            {
                                handleOpenParkException(it)
                            }
                    )
                    .addTo(dialogs)
        }
    }

    /**
     * The progress dialog is dismissed before any error UI is chosen, so it is never left on
     * screen under the error.
     */
    private fun handleOpenParkException(e: Throwable) {
        view.dismissOpenParkDialog()
        when(e) {
            is LocationException.Proximity -> {
                view.showProximityAlertUI()
            }
            is RetrofitApiException -> {
                // Only an API error flagged as having no valid parking subscription gets the
                // subscription screen; every other API error falls through to the generic dialog.
                if (e.error.isParkingNoValidSubscription) {
                    view.showOpenParkSubscriptionFail()
                } else {
                    view.showErrorDialog(e)
                }
            }
            else -> {
                view.showErrorDialog(e)
            }
        }
    }

    /**
     * The location of the loaded park is used when it is not null; otherwise the open-data park's
     * location is used.
     */
    override fun showItinerary() {
        view.openItinerary(
                useCases.loadParkUseCase.park.location
                        ?: openDataPark.location
        )
    }

    @SuppressLint("CheckResult")
    fun loadPark(force: Boolean) {
        // The park is looked up by its open-data number; the park loading indicator is shown on
        // subscribe and hidden after either success or error.
        useCases.loadParkUseCase.execute(openDataPark.number)
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { view.showParkLoading() }
                .doAfterTerminate { view.hideParkLoading() }
                .subscribe(
                        { view.showPark(it) },
                        { view.showLoadError(it) }
                )
                .addTo(dialogs)
    }
}
