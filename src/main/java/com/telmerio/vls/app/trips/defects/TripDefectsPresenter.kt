/*
 * Loads defect types into a DefectsView and reports a selected defect for a bike. loadData and
 * createDefect each subscribe to a use case, show a loading or progress state on subscribe, and
 * hand the result or error back to the view. Every subscription goes into one CompositeDisposable,
 * which dialogs exposes. ON_START and ON_STOP are forwarded to onStart and onStop.
 */
package com.telmerio.vls.app.trips.defects

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import defect2.ReportDefectUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.extensions.addTo
import tripdefects.DefectsPresenter
import tripdefects.DefectsUseCaseProvider
import tripdefects.DefectsView
import java.util.UUID
import javax.inject.Inject

class TripDefectsPresenter @Inject constructor(
        val view: DefectsView,
        val useCases: DefectsUseCaseProvider,
        private val accountManager: SessionView,
        private val schedulers: SchedulerProvider,
) : DefectsPresenter, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                onStart()
            }
            Lifecycle.Event.ON_STOP -> {
                onStop()
            }
            else -> Unit
        }
    }

    override fun onStart() {
        // nothing to do
    }

    /**
     * The selected defect, the comment and the blocking flag are read from the view when this is
     * called, not when the request completes.
     */
    override fun createDefect(bikeNumber: Long, cameFromSelfCare: Boolean) {
        val userID = accountManager.sessionId as UUID
        val input = ReportDefectUseCase.Input(
                accountId = userID,
                bikeNumber = bikeNumber,
                defect = view.getSelectedDefect(),
                comment = view.getComment(),
                isBlocking = view.isBikeBlockingChecked(),
                cameFromSelfCare = cameFromSelfCare
        )
        // doFinally hides the progress dialog after success, error or disposal, so it closes
        // however the request ends. On success the use case result is ignored, and the submitted
        // defect is echoed back through view.onDefectSelected.
        this.useCases.createDefect
                .execute(input)
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { onDefectCreated(it) }
                .doFinally { view.hideProgressDialog() }
                .subscribe({ notifyDefectSelected(input) }, { view.showCreateDefectError(it) })
                .addTo(disposables)
    }

    /**
     * Each call adds another subscription, and earlier ones are not cancelled.
     */
    override fun loadData(defectId: Long) {
        this.useCases.loadData
                .execute(defectId)
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { onDataLoaded(it) }
                .subscribe({ view.showDefects(it) }, { view.showLoadDataError(it) })
                .addTo(disposables)
    }

    private fun onDefectCreated(createDefectDialog: Disposable) {
        view.showProgressDialog()
    }

    private fun notifyDefectSelected(request: ReportDefectUseCase.Input) {
        view.onDefectSelected(request.defect)
    }

    private fun onDataLoaded(dialog: Disposable) {
        view.showLoading()
    }

    override val dialogs: CompositeDisposable get() = disposables

    override fun onStop() {
        super.onStop()
    }
}
