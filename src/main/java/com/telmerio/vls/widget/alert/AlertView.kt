/*
 * Shows one account alert as a banner. showAlert picks a message and an optional redirection page
 * from the alert's status, and sets the blocking styling and which buttons apply. A tap on the
 * banner passes the redirection and the alert's subscription id to the listener set through
 * setOnChoiceChangedListener. The close button and hide both set the view to GONE until showAlert
 * runs again.
 */
package com.telmerio.vls.widget.alert

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.callback.AlertRedirectListener
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.domain.model.account.AlertPageRedirection
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.databinding.AlertViewBinding
import viewbinding.applyVisibility

/**
 * A custom layout that shows an account alert message.
 */
class AlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setOnChoiceChangedListener is called, and banner taps are dropped while it stays
     * null.
     */
    private var listener: AlertRedirectListener? = null

    // The views of alert_view, inflated into this layout by init.
    private val binding by lazy { AlertViewBinding.bind(getChildAt(0)) }
    /**
     * These getters read through the lazy binding, so their first use must come after init has
     * inflated the layout.
     */
    private val alertLayout get() = binding.container
    private val closeButton get() = binding.closeButton
    private val infoButton get() = binding.infoButton
    private val alertMessage get() = binding.textView
    private val ribbonArrow get() = binding.ribbonArrow

    init {
        // Inflation must come before the closeButton access below, because that first access binds
        // child 0 of this layout.
        inflate(context, R.layout.alert_view, this)
        closeButton.setOnClickListener { view -> onCloseClicked(view) }
    }

    private fun onCloseClicked(view: View) {
        this@AlertView.hide()
    }

    fun showAlert(alert: Alert) {
        visibility = View.VISIBLE
        // Puts the container in the activated state for blocking alerts, so drawables keyed on
        // that state can style them differently.
        alertLayout.isActivated = alert.isBlockingStatus

        // The close and info buttons get opposite flags: blocking alerts get the info button and
        // no close button, and non-blocking alerts get the reverse.
        closeButton.applyVisibility(!alert.isBlockingStatus)

        infoButton.applyVisibility(alert.isBlockingStatus)

        // Each branch assigns both values exactly once, and any status not listed gets the unknown
        // message with no redirection. For example, EXPIRING_CB shows the expired-card text and
        // redirects to CREDIT_CARD, while PROOF_WAITING shows text only.
        val textMessageId: Int
        val redirection: AlertPageRedirection?

        when (alert.value) {
            Alert.Status.PAYMENT_REJECTED, Alert.Status.POST_PAYMENT_REJECTED -> {
                textMessageId = R.string.account_alert_rejected_payment
                redirection = AlertPageRedirection.PAYMENTS
            }
            Alert.Status.INVALID_CB -> {
                textMessageId = R.string.account_alert_invalid_card
                redirection = AlertPageRedirection.CREDIT_CARD
            }
            Alert.Status.NO_VALID_SUBSCRIPTIONS -> {
                textMessageId = R.string.account_alert_no_subscription
                redirection = AlertPageRedirection.SUBSCRIPTIONS
            }
            Alert.Status.PROOF_WAITING -> {
                textMessageId = R.string.account_alert_subscription_proof
                redirection = null
            }
            Alert.Status.EXPIRING_CB -> {
                textMessageId = R.string.account_alert_expired_card
                redirection = AlertPageRedirection.CREDIT_CARD
            }
            Alert.Status.EXPIRING_SUBSCRIPTION -> {
                textMessageId = R.string.account_alert_expiring_suscription
                redirection = AlertPageRedirection.RESUBSCRIPTIONS
            }
            Alert.Status.EXPIRING_SOON_SUBSCRIPTION -> {
                textMessageId = R.string.account_alert_expiring_soon_suscription
                redirection = AlertPageRedirection.RESUBSCRIPTIONS
            }
            else -> {
                textMessageId = R.string.account_alert_unknown
                redirection = null
            }
        }

        alertMessage.setText(textMessageId)

        // The arrow flag is true only when a tap has a page to go to.
        ribbonArrow.applyVisibility(redirection != null)

        // Replaces the listener from any earlier call and captures this alert and its redirection
        // for the whole banner.
        setOnClickListener { view -> onInfoClicked(redirection, alert, view) }
    }

    private fun onInfoClicked(redirection: AlertPageRedirection?, alert: Alert, view: View) {
        // With a null redirection the tap does nothing, and the view argument is unused.
        if (redirection != null) {
            listener?.onAlertPageRedirect(redirection, alert.subscriptionId)
        }
    }

    fun hide() {
        visibility = View.GONE
    }

    fun setOnChoiceChangedListener(listener: AlertRedirectListener) {
        this.listener = listener
    }
}
