/*
 * Checks the card-brand step. validate turns a missing brand into an error dialog and a result
 * built from StepException.Validation, and otherwise records the brand in the shared UserChoices.
 * On start, the presenter shows the order.
 */
package com.telmerio.vls.app.pay.step.cardbrand

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.telmerio.cyclocity.vls.data.model.Order
import com.telmerio.vls.app.pay.UserChoices
import com.telmerio.vls.widget.stepper.StepException
import j.a.d0.b.b
import j.a.d0.c.a
import javax.inject.Inject

class CardBrandPresenter @Inject constructor(
    val view: CardBrandView,
    val order: Order,
    val userChoices: UserChoices
) : CardBrandContract, LifecycleObserver {

    override val disposables: a = a()

    override fun validate(): b {
        val brand = view.getSelectedBrand()

        // A null brand means neither button has been clicked, and the view shows its error before
        // the failure result is built.
        return if (brand == null) {
            view.showInvalidBrandError()
            b.q( StepException.Validation() )
        } else {
            userChoices.saveCardBrand(brand)
            b.i()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun subscribe() {
        view.showOrder(order)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun unsubscribe() {
        super.unsubscribe()
    }
}
