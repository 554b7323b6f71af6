/*
 * Shows a booking dialog that cannot be cancelled. Its reserve button is disabled and greyed out,
 * and the product name fills the title button and message. The dismiss button is the only control
 * that does anything, and it just closes the dialog.
 */
package app.booking.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.luxembourg.R

class BookingNoRewardsDialog(context: Context) : VLSDialog(context) {

    init {
        setContentView(R.layout.dialog_booking_rewards)
        // Back presses and outside taps do not close the dialog, so the dismiss button is the only
        // way out.
        setCancelable(false)
        setupViews()
    }

    private fun setupViews() {
        val product = context.getString(R.string.product_name)
        setTitle(context.getString(R.string.reserve_bike_no_rewards_title_dialog))
        findViewById<Button>(R.id.btn_confirm).text = context.getString(R.string.reserve_bike, product)
        // The confirm button gets no click listener, so disabling it and giving it the grey
        // background only show that it is unavailable.
        findViewById<Button>(R.id.btn_confirm).isEnabled = false
        findViewById<Button>(R.id.btn_confirm).setBackgroundResource(R.drawable.button_grey_dark)
        setMessage(context.getString(R.string.reserve_bike_no_rewards_message_dialog, product))
        findViewById<Button>(R.id.btn_dismiss).setOnClickListener(::onDismissClick)
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

}
