/*
 * Shows a reservation offer that cannot be cancelled. Its message combines the product name, the
 * booking duration in minutes and the reward from the rewards configuration. Reserve records
 * Action.OK as the result and then dismisses. Close dismisses without setting a result.
 */
package app.booking.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import app.contract.Features
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.vls.luxembourg.R

class BookingRewardsDialog(
    context: Context,
    private val configuration: Configuration,
    private val features: Features
) : VLSDialog(context) {

    init {
        setContentView(R.layout.dialog_booking_rewards)
        setCancelable(false)
        setupViews()
    }

    private fun setupViews() {
        val product = context.getString(R.string.product_name)
        setTitle(context.getString(R.string.reserve_bike_no_rewards_title_dialog))
        findViewById<Button>(R.id.btn_confirm).run {
            isEnabled = true
            // Integer division truncates: a bookingDuration of 900 gives 15, and 959 also gives
            // 15.
            val minutes = features.bookingDuration / 60
            // Inside run the receiver is the Button, so the qualifier makes sure the dialog's
            // context, not the button's, resolves the strings.
            setMessage(this@BookingRewardsDialog.context.getString(R.string.reserve_bike_message_dialog, product,
                minutes, configuration.reward))
            text = this@BookingRewardsDialog.context.getString(R.string.reserve_bike, product)
            setOnClickListener(::onReserveClick)
        }
        findViewById<Button>(R.id.btn_dismiss).setOnClickListener(::onCloseClick)
    }

    private fun onReserveClick(view: View) {
        // Only this path sets a result. The close button leaves whatever result the dialog already
        // had.
        setResult(Action.OK)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
