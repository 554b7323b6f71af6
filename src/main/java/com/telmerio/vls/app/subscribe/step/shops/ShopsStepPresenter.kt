/*
 * Presenter for the shop-choice step. On each ON_START it loads the shop list and passes it to the
 * view, with loading shown and hidden around the call. Validation depends on whether the view has
 * a selection, and a valid selection is stored in userChoices.shop. Subscriptions are held in
 * dialogs.
 */
package com.telmerio.vls.app.subscribe.step.shops

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.widget.stepper.StepException
import app.extensions.addTo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import alvelio.AlveLio
import app.mvp.SchedulerProvider
import app.dorteto.ShopsProvider as ShopsStepModels
import app.dorteto.DorteToContract as ShopsStepPresenterApi
import app.dorteto.DorteToView as ShopsStepViewApi

class ShopsStepPresenter @Inject constructor(
    val view: ShopsStepViewApi,
    val useCases: ShopsStepModels,
    val userChoices: AlveLio,
    private val schedulers: SchedulerProvider
) : ShopsStepPresenterApi, LifecycleEventObserver {

    override val dialogs = CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Because shops load in onStart, the list is fetched again on every ON_START.
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    override fun validate(): Completable {
        // On failure the view shows the subscribe error dialog and the Completable fails with
        // Validation; userChoices.shop is set only on success.
        return if (!isValid) {
            view.showSubscribeError()
            Completable.error(StepException.Validation())
        } else {
            userChoices.shop = view.getSelectedShop()
            Completable.complete()
        }
    }

    fun loadShops() {
        // doFinally hides loading after success, error or disposal; the loaded list replaces the
        // adapter's items.
        val disposable = useCases.loadShops.execute()
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe(this::onLoadSubscribe)
            .doFinally { view.hideLoading() }
            .subscribe(
                { view.showShops(it) },
                { view.showError(it) }
            )
        disposable.addTo(dialogs)
    }

    private fun onLoadSubscribe(
        disposable: Disposable
    ) {
        view.showLoading()
    }

    override fun onStart() {
        loadShops()
    }

    override val isValid: Boolean
        get() = view.hasSelection()

    override fun onShopSelected(shop: Shop) {
        view.openShopDialog(shop)
    }

}
