/*
 * Shows the injected order as soon as the observed lifecycle starts, and holds no state beyond the
 * disposables its contract requires.
 */
package com.telmerio.vls.app.pay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.telmerio.cyclocity.vls.data.model.Order
import j.a.d0.c.a
import javax.inject.Inject

class PayPresenter @Inject constructor(
    val view: PayView,
    val order: Order
) : PayContract, LifecycleObserver {

    override val disposables: a = a()

    /**
     * Each start shows the same injected order again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun subscribe() {
        view.showOrder(order)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun unsubscribe() {
        super.unsubscribe()
    }
}
