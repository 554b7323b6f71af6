/*
 * Shows a dialog that cannot be cancelled, announcing that a bike was freed, then counts down and
 * returns to the map. Once the view exists, a caller passes the bike to showBikeStatus, which
 * fills the texts and starts an inner Countdown. That timer writes into the dialog's views each
 * second and navigates to the map when it finishes. The timer field is shared: onFinish clears it,
 * and onDestroy cancels any countdown still running.
 */
package com.telmerio.vls.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.telmerio.cyclocity.vls.core.widget.extensions.open
import com.telmerio.vls.VLSApplication
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.navigation.navigate

import kotlinx.android.synthetic.main.free_bike_dialog_progress.*

import vls.sdk.api.core.data.model.station.bike.Bike

class FreeBikeProgressTimerDialog : DialogFragment() {

    private var timer: CountDownTimer? = null

    init {
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_LifeStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.free_bike_dialog_progress, container)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops a running countdown so it cannot touch views or navigate after the dialog is gone.
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()

        VLSApplication.instance().onFragmentResumed(this)
    }

    fun showBikeStatus(bike: Bike, hasOverflow: Boolean) {
        val productName = getString(R.string.product_name)

        messageTextView.text = getString(R.string.bike_is_free, productName, bike.standNumber)

        // The overflow message is used only when overflow is reported and the bike has no stand
        // number.
        if (hasOverflow && bike.standNumber == null)
            descriptionTextView.text = getString(R.string.bike_overflow_is_free_message, productName)
        else
            descriptionTextView.text = getString(R.string.bike_is_free_message)

        messageImageView.open(false)

        messageTextView.open(!(hasOverflow || bike.standNumber == null))

        // Runs for 10 s and ticks every second, so the label starts at 60 and falls towards 50.
        // This must be called after the view exists, because Countdown's init writes to views.
        timer = Countdown(10000, 60000).also { it.start() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class Countdown(msCountdown: Long, msDuration: Long) :
        CountDownTimer(msCountdown, 1000) {

        private val countdown = msCountdown

        private val duration = msDuration

        init {
            countDownTextView.text = (duration / 1000).toString()

            countDownLayout.visibility = View.VISIBLE
        }

        override fun onFinish() {
            timer = null

            // With a duration of 60000 and a countdown of 10000 this shows 50, the last value
            // reached.
            val elapsedTimer = duration - countdown

            countDownTextView.text = (elapsedTimer / 1000).toInt().toString()

            k4()

            requireContext().navigate(R.id.nav_map, true)
        }

        override fun onTick(millisUntilFinished: Long) {
            // For example, at millisUntilFinished 7000 elapsed is 3000, so the label shows 57.
            val elapsed = countdown - millisUntilFinished
            val elapsedTimer = duration - elapsed

            countDownTextView.text = (elapsedTimer / 1000).toInt().toString()
        }
    }
}
