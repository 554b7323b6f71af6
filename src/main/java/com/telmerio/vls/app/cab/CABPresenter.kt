/*
 * Drives the form screen through two entry points. sendCAB gathers every field from the screen
 * into one SendCABUseCase input, stops with a required-fields dialog when the address or location
 * code is missing, and otherwise runs the send use case. locateMe either opens location settings
 * or passes the screen's location stream to the geocode use case and writes the result back with
 * setAddress. Both flows show loading on subscribe and hide it in doFinally. Their subscriptions
 * go into one CompositeDisposable, which is also exposed as dialogs.
 */
package com.telmerio.vls.app.cab

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.domain.cab.usecase.SendCABUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.UUID
import javax.inject.Inject
import app.process.result.ProcessResult as ProcessResult2
import app.cab.CabDependencies
import app.cab.CabScreen
import app.cab.CabView
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView

class CABPresenter @Inject constructor(
    override val view: CabScreen,
    override val useCases: CabDependencies,
    private val accountManager: SessionView,
    private val schedulers: SchedulerProvider,
    private val comeFromSelfcare: Boolean
) : CabView, LifecycleEventObserver {

    /**
     * Only start and stop are forwarded; every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onStart() {}

    /**
     * dialogs returns the same instance that holds the request subscriptions, so disposing it also
     * cancels any pending send or geocode.
     */
    override val dialogs: CompositeDisposable get() = disposables

    override fun sendCAB() {

        // The cast throws if sessionId is null or not a UUID, so a session must exist before
        // sending.
        val input = SendCABUseCase.Input(
            accountId = accountManager.sessionId as UUID,
            bikeNumber = view.getBikeNumber(),
            address = view.getAddress(),
            hasAntiTheft = view.hasAntiTheft(),
            locationCode = view.getAccepterTypeCode(),
            comment = view.getComment(),
            comeFromSelfcare = comeFromSelfcare
        )

        // Only the address and location code are checked. A null bike number or an empty comment
        // is still sent.
        if (!input.address.isFilled || input.locationCode == null) {
            view.showRequiredFieldsDialog()
        } else {
            // Results are observed on schedulers.ioScheduler. doFinally hides the loading on
            // success, on error and on dispose alike.
            useCases.sendCAB
                .execute(input)
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { onSendStarted(it) }
                .doFinally { view.hideLoading() }
                .subscribe(
                    { onSendCABResult(it) },
                    { onSendCABError(it) }
                )
                .addTo(disposables)
        }
    }

    override fun locateMe() {
        // When location is off, the presenter only opens the settings, and the user has to tap
        // locate-me again afterwards.
        if (!view.isLocationEnabled()) {
            view.openLocationSettings()
        } else {
            val location = view.getMyLocation()
            useCases.geocodeLocation
                .execute(location)
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { onGeocodeStarted(it) }
                .doFinally { view.hideLoading() }
                .subscribe(
                    { view.setAddress(it) },
                    { view.showGeocodeLocationError(it) }
                )
                .addTo(disposables)
        }
    }

    private fun onGeocodeStarted(disposable: Disposable) {
        view.showLoading()
    }

    private fun onSendStarted(disposable: Disposable) {
        view.showLoading()
    }

    private fun onSendCABResult(result: ProcessResult2) {
        // A result with inError set arrived without a stream error but still counts as a failed
        // send.
        if (!result.inError) {
            view.showSendCABSuccess()
        } else {
            view.showSendCABError()
        }
    }

    private fun onSendCABError(error: Throwable) {
        // A GeocodeAddress error means the typed address could not be located, so it gets its own
        // message; any other error goes to the generic error dialog.
        if (error is SendCABUseCase.Error.GeocodeAddress) {
            view.showLocationError(error)
        } else {
            view.showErrorDialog(error)
        }
    }
}
