/*
 * Drives the delivery step. It loads deliveries for the current subscription state and user
 * choices, stores the selected delivery and its ghost option in the shared userChoices, and
 * reloads the priced package after each selection. Both loads observe on the io scheduler, and
 * their subscriptions are collected in dialogs, which disposables aliases. Validation requires a
 * chosen delivery. For shop delivery it also loads the shops, and when exactly one comes back it
 * stores that shop as the choice before completing.
 */
package com.telmerio.vls.app.subscribe.step.delivery

import app.delivery2.DeliveryPresenter
import app.delivery2.DeliveryUseCases
import app.delivery2.DeliveryView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.delivery.DeliveryQuery
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.subscribe.tracking.SubscriptionPaymentUseCase
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import alvelio.AlveLio

class DeliveryStepPresenter @Inject constructor(
        val view: DeliveryView,
        override val useCases: DeliveryUseCases,
        val userChoices: AlveLio,
        private val schedulers: SchedulerProvider,
        private val action: SubscribeAction
) : DeliveryPresenter, LifecycleEventObserver {

    override val dialogs: CompositeDisposable = CompositeDisposable()
    /**
     * This getter returns the same instance as dialogs, so disposing dialogs also cancels the
     * loads.
     */
    private val disposables get() = dialogs

    // region Business Logic
    private fun onShopsLoaded(shops: List<Shop>) {
        // With zero shops or several shops, userChoices.shop is left unchanged; single() cannot
        // throw here because the size was checked first.
        if (shops.size == 1) {
            userChoices.shop = shops.single()
        }
    }
    // endregion

    // region Lifecycle

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    override fun selectDelivery(delivery: Delivery, selected: Boolean) {
        // Deselecting sets delivery to null, which makes isValid return false and disables the
        // validate button.
        userChoices.delivery = if (selected) delivery else null
        // Only deliveries with an optionGhost touch the options, and the option's state follows
        // the same selected flag.
        delivery.optionGhost?.let { userChoices.selectOption(it, selected) }
        // The package is reloaded on deselection as well as on selection.
        loadPackage()
    }

    override fun validate(): Completable {
        if (!isValid()) {
            view.showError()
            return Completable.error(StepException.Validation())
        }
        // ignoreElements discards the shop lists, so validation completes when the stream
        // completes, and load errors reach the stepper as a failed Completable.
        return if (userChoices.isShopDelivery) {
            // When only one shop is available it is chosen automatically
            useCases.loadShops.execute()
                    .doOnNext { onShopsLoaded(it) }
                    .ignoreElements()
        } else {
            Completable.complete()
        }
    }

    override fun loadDeliveries() {
        val input = DeliveryQuery.DeliveryInput(useCases.loadData.subscriptionState, userChoices)
        // doOnSubscribe shows the loader before the request starts, and doFinally hides it after
        // success, error or disposal.
        useCases.loadDeliveries.execute(input)
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { showLoading(it) }
                .doFinally { view.hideLoading() }
                .subscribe(
                        { view.showDeliveries(it) },
                        { view.showErrorDialog(it) }
                )
                .addTo(disposables)
    }

    fun loadPackage() {
        // The input is built after selectDelivery has updated userChoices, so the package reflects
        // the latest choice.
        val input = SubscriptionPaymentUseCase.SubscriptionPaymentInput(this.action, useCases.loadData.subscriptionState, userChoices)
        useCases.loadPackage.execute(input)
                .observeOn(schedulers.ioScheduler)
                .subscribe(
                        { view.showPackage(it) },
                        { view.showErrorDialog(it) }
                )
                .addTo(disposables)
    }

    private fun showLoading(disposable: Disposable) {
        view.showLoading()
    }

    // Lifecycle
    override fun onStart() {
    }

    /**
     * Validity depends only on whether a delivery is stored; a chosen shop is not required here.
     */
    override fun isValid(): Boolean = userChoices.delivery != null
}
