/*
 * Base class for the subscribe screens. It slides a payment panel in with a MotionLayout and gives
 * the order to the PayFragment inside it. When the payment finishes, it slides the panel out
 * before passing the result on. It also keeps the basket menu item and its bound action view, so
 * subclasses can update the basket button once the options menu is prepared.
 */
package com.telmerio.vls.app.subscribe

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.FragmentContainerView
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.base.BaseActivity
import app.extensions.putOrder
import com.telmerio.vls.app.pay.PayFragment
import com.telmerio.vls.app.pay.PayListener
import com.telmerio.vls.databinding.SubscribeBasketButtonBinding
import com.telmerio.vls.luxembourg.R

abstract class SubscribeBaseActivity : BaseActivity() {

    var menuItem: MenuItem? = null
    var basketBinding: SubscribeBasketButtonBinding? = null

    fun showPayment(
        payFragment: FragmentContainerView,
        motionLayout: MotionLayout,
        order: Order,
        listener: PayListener
    ) {
        motionLayout.transitionToState(R.id.showNewPayment)
        // getFragment casts whatever payFragment hosts to PayFragment, so the container must
        // already hold one.
        val fragment = payFragment.getFragment<PayFragment>()
        (fragment.arguments ?: Bundle().also { fragment.arguments = it }).putOrder(order)
        // The caller's listener is wrapped, so the panel starts hiding before the result is
        // delivered.
        fragment.setPayListener(PaymentResultListener(motionLayout, listener))
        fragment.showPaymentAuthorization()
    }

    /**
     * This runs each time the menu is prepared. If the menu has no basket item, menuItem becomes
     * null but basketBinding keeps its earlier value.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menuItem = menu.findItem(R.id.action_subscribe_basket)
        menuItem?.actionView
            ?.also { basketBinding = SubscribeBasketButtonBinding.bind(it) }
        return super.onPrepareOptionsMenu(menu)
    }

    private class PaymentResultListener(
        private val layout: MotionLayout,
        private val listener: PayListener
    ) : PayListener {
        override fun onStateChanged(state: PayListener.State, e: Throwable?) {
            layout.transitionToState(R.id.hideNewPayment)

            // hand the result to the listener through the layout's callback
            layout.transitionToEnd { listener.onStateChanged(state, e) }
        }

    }

}
