/*
 * Drives the park step. It loads parks when its lifecycle owner starts, sums the offer's park
 * option amounts when the step initializes, and checks and records the chosen park when the step
 * validates. Each request goes through a use case in ParkStepDependencies, and results or errors
 * return to ParkStepView. The shared AlveLio collects the park and option choices and is passed
 * whole into the package request.
 */
package com.telmerio.vls.app.subscribe.step.park

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import com.telmerio.vls.widget.stepper.StepException

import io.reactivex.rxjava3.disposables.CompositeDisposable

import subscribe.park.ParkStepController
import subscribe.park.ParkStepDependencies
import subscribe.park.ParkStepView

import app.subscribe.tracking.SubscriptionPaymentUseCase

import io.reactivex.rxjava3.core.Completable

import app.extensions.addTo

import app.mvp.SchedulerProvider

import alvelio.AlveLio

import model.offer.PackageInfo

import javax.inject.Inject

class ParkStepPresenter @Inject constructor(
    val view: ParkStepView,
    val useCases: ParkStepDependencies,
    val userChoices: AlveLio,
    private val schedulers: SchedulerProvider,
    private val action: SubscribeAction
) : ParkStepController, LifecycleEventObserver {

    /**
     * Holds the loadPackage and loadParks subscriptions, exposed as dialogs.
     */
    private val disposables = CompositeDisposable()

    override val dialogs: CompositeDisposable
        get() = disposables


    /**
     * Kotlin's reduce throws on an empty list, and inside getParkSelection's map that becomes a
     * stream error that shows the error dialog. Example: amounts 2.0 and 3.5 give 5.5.
     */
    private fun List<Option>.sumOptionPrices() = this.map { it.amount }.reduce { option1, option2 -> option1 + option2 }

    /**
     * Only start and stop are handled, so the park list reloads each time the owner starts.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    /**
     * Selects or clears every park option at once to match the switch, then reloads the package so
     * it includes or drops them.
     */
    override fun setNextButtonEnabled(isChecked: Boolean) {
        useCases.loadParkOptions.options.forEach {
            userChoices.selectOption(it, isChecked, false)
        }

        loadPackage()
    }

    fun createLoadPackageParams() =
        SubscriptionPaymentUseCase.SubscriptionPaymentInput(
            action = action,
            data = useCases.loadData.subscriptionState,
            userChoices = userChoices
        )

    /**
     * An empty selection shows the dialog and fails with a validation error. Otherwise the chosen
     * park is written to userChoices before completing.
     */
    override fun getParkList(): Completable {
        if (!isFormValid()) {
            view.showEmpty()
            return Completable.error(StepException.Validation())
        }
        userChoices.park = view.getSelectedPark()
        return Completable.complete()
    }

    fun getOffer() = useCases.loadData.subscriptionState.offer

    /**
     * The result is shown through showLocation, which only updates the package shown when the
     * activity is a SubscribeView.
     */
    override fun loadPackage() {
        useCases
            .loadPackage.execute(createLoadPackageParams())
            .observeOn(schedulers.ioScheduler)
            .subscribe(view::showLocation, { view.showErrorDialog(it) })
            .addTo(dialogs)
    }

    override fun loadParks() {
        useCases.loadParks
            .execute()
            .observeOn(schedulers.ioScheduler)
            .subscribe(view::showParks, { view.showErrorDialog(it) })
            .addTo(dialogs)
    }

    /**
     * Loading shows on subscribe and hides on completion, error or dispose. Errors show a dialog
     * and still reach the stepper, and ignoreElements drops the sum so callers see only
     * completion.
     */
    override fun getParkSelection(): Completable {
        return useCases.loadParkOptions
            .execute(getOffer())
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { showLoading() }
            .doFinally { view.hideLoading() }
            .map { options: List<Option> -> options.sumOptionPrices() }

            .doOnNext { distance: Double -> view.showDistance(distance) }
            .doOnError { e: Throwable -> view.showErrorDialog(e) }
            .ignoreElements()
    }

    private fun showLoading() {
        view.showLoading()
    }

    override fun onStart() {
        loadParks()
    }

    override fun isFormValid() = view.hasSelectedPark()

    override fun onStop() {
        super.onStop()
    }
}
