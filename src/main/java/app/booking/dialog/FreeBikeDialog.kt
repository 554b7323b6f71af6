/*
 * Shows a frameless dialog fragment, with no cancel, saying a bike is free. After the view exists,
 * showBikeStatus fills the text based on whether the bike has a stand number and starts a
 * countdown. The countdown runs for 10 seconds and shows a value that goes from 60 down to 50.
 * When it finishes, it dismisses the dialog and opens the map screen. The fragment shares a per-id
 * view cache with its inner timer and keeps the running timer in a field so onDestroy can cancel
 * it. Each resume stores the fragment in the application's data field.
 */
package app.booking.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.extensions.startNavigationActivity
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.vls.VLSApplication
import com.telmerio.vls.luxembourg.R
import viewbinding.applyVisibility

class FreeBikeDialog : DialogFragment()  {

    /**
     * An inner class, so it can reach the fragment's view cache and countdownTimer field; it ticks
     * once per 1000 ms.
     */
    inner class BikeCountdownTimer(
            private val countdownMillis: Long,
            private val shownMillis: Long)
        : CountDownTimer(countdownMillis, 1000) {

        /**
         * Runs on construction, before start, so shownMillis 60000 appears as "60" at once and the
         * timer row becomes visible.
         */
        init {
            (findCachedView(R.id.txt_timer) as TextView).text =
                    (shownMillis / 1000).toString()

            (findCachedView(R.id.layout_timer) as LinearLayout).visibility = View.VISIBLE
        }

        override fun onFinish() {
            // Clearing the field leaves onDestroy nothing to cancel once the timer has already
            // finished.
            countdownTimer = null
            // The final value shown is shownMillis minus countdownMillis: 60000 - 10000 shows
            // "50".
            val ms = shownMillis - countdownMillis

            (findCachedView(R.id.txt_timer) as TextView)
                .text = (ms / 1000).toInt().toString()

            dismiss()

            // redirect to map
            context?.let { it.startNavigationActivity(R.id.nav_map, true) }
        }

        override fun onTick(milliUntilFinish: Long) {
            // The elapsed time is countdownMillis - milliUntilFinish and is taken from
            // shownMillis. For example, 7000 ms left gives 3000 ms elapsed, so 57000 shows "57".
            val ms = (countdownMillis - milliUntilFinish).let { shownMillis - it }

            (findCachedView(R.id.txt_timer) as TextView)
                .text = (ms / 1000).toInt().toString()
        }

    }

    private val viewsById = mutableMapOf<Int, View>()
    /**
     * The running timer; null before showBikeStatus and after onFinish.
     */
    private var countdownTimer: CountDownTimer? = null

    init {
        isCancelable = false
    }

    fun clearViews() {
        viewsById.clear()
    }

    fun findCachedView(id: Int): View? {
        val cached = viewsById[id]
        if (cached != null) return cached

        val view = view?.findViewById<View?>(id)
        if (view != null) viewsById[id] = view

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_LifeStyle)
    }

    /**
     * Needs the view to exist, because findCachedView returns null before that and the casts then
     * throw.
     */
    @SuppressLint("StringFormatMatches")
    fun showBikeStatus(bike: Bike) {
        val productName = getString(R.string.product_name)
        val standNumber = bike.standNumber
        // With no stand number the message row is hidden and the overflow subtitle is shown.
        // Otherwise the message names the stand and is made visible.
        if (standNumber == null) {
            (findCachedView(R.id.messageTextView) as TextView)
                    .applyVisibility(false)
            (findCachedView(R.id.txtSubtitle) as TextView).text =
                    getString(R.string.bike_overflow_is_free_message, productName)
        } else {
            (findCachedView(R.id.messageTextView) as TextView).text =
                    getString(R.string.bike_is_free, productName, standNumber)
            (findCachedView(R.id.messageTextView) as TextView)
                    .applyVisibility(true)
            (findCachedView(R.id.txtSubtitle) as TextView).text =
                    getString(R.string.bike_is_free_message)
        }
        (findCachedView(R.id.messageImageView) as ImageView).applyVisibility(false)
        // Counts for 10000 ms while the display starts from 60000 ms, so the user sees 60 fall to
        // 50.
        countdownTimer = BikeCountdownTimer(10000, 60000)
        countdownTimer!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending onFinish from dismissing and navigating after the fragment is
        // destroyed.
        countdownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        VLSApplication.app.data = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.free_bike_dialog_progress, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy, so they are dropped.
        clearViews()
    }

    companion object {

    }

}
