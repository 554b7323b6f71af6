/*
 * Shows a list of subscriptions rendered together with the given offers. Tapping one puts it into
 * an Intent, sets that as the result under Action.SELECT and dismisses the dialog.
 */
package com.telmerio.vls.app.station.dialog

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.vls.ViewIds
import com.telmerio.vls.luxembourg.R
import app.extensions.putSubscription
import app.ui.list.DividerDecoration
import subscription.SubscriptionAdapter

class SelectSubscriptionDialog(
    context: Context,
    private val subscriptions: List<Subscription>,
    private val offers: List<Offer>
) : VLSDialog(context) {

    init {
        setContentView(R.layout.dialog_select_subscription)
        // Back presses and outside taps can't close it, so picking a subscription is the only exit
        // built here.
        setCancelable(false)
        initWidgets()
    }

    private fun initWidgets() {
        // Offers go into the adapter's constructor, while the subscriptions become its rows.
        val adapter = SubscriptionAdapter(offers)
        adapter.setItems(subscriptions)
        adapter.setItemClickListener { _, item, _ ->
            val intent = Intent()
            intent.putSubscription(item)
            setResult(Action.SELECT, intent)
            dismiss()
        }
        findViewById<RecyclerView>(R.id.listSubscription).addItemDecoration(DividerDecoration(context))
        findViewById<RecyclerView>(R.id.listSubscription).adapter = adapter
    }
}
