/*
 * Full-screen dialog with two states on one layout, and no cancel by back press or outside touch.
 * showOpenParkProgress shows the progress bar and image with a waiting message. showParkOpened
 * hides those and shows the OK button and image with the opened message. Each method sets text and
 * visibility first and calls show only when not already showing, so either can switch the state of
 * a visible dialog in place. The OK button is the only way to close it, and it also finishes the
 * host activity.
 */
package app.park.di

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R
import app.extensions.putShowMyLocation
import viewbinding.applyVisibility

/**
 * Dialog showing the progress of opening the park
 */
class OpenParkProgressDialog(activity: Activity) : Dialog(activity) {
    init {
        // Inflated with a null parent because the window size is set below, not by a parent's
        // layout params.
        val dialogView: View =
            View.inflate(
                activity,
                R.layout.open_park_progress_layout,
                null
            )
        // The title feature must be requested before setContentView, or Android throws when the
        // content is already added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(dialogView)

        // Matching the parent and clearing the window background lets the layout draw the whole
        // screen.
        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        setCancelable(false)
        // Dismiss first, then return RESULT_OK with the show-my-location flag set to the
        // activity's caller before finishing it.
        this.findViewById<Button>(ViewIds.openParkOkButton).setOnClickListener { view ->
            dismiss()
            val intent = Intent()
            intent.putShowMyLocation(true)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    /**
     * Show the park progress
     */
    fun showOpenParkProgress() {
        // The product name is formatted into the message string resource as its argument.
        val park = context.getString(R.string.park_product_name)
        findViewById<TextView>(ViewIds.openParkProgressMessage)
            .text = context.getString(R.string.open_park_progress_message, park)

        with(findViewById<ProgressBar>(ViewIds.openParkProgressBar)) { applyVisibility(true) }

        with(findViewById<ImageView>(ViewIds.openParkProgressImage)) { applyVisibility(true) }

        with(findViewById<Button>(ViewIds.openParkOkButton)) { applyVisibility(false) }

        with(findViewById<ImageView>(ViewIds.openParkOkImage)) { applyVisibility(false) }

        if (!isShowing) show()
    }

    /**
     * Show the park opened message
     */
    fun showParkOpened() {
        val park = context.getString(R.string.park_product_name)
        findViewById<TextView>(ViewIds.openParkProgressMessage).text =
            context.getString(R.string.park_is_open_message, park)

        with(findViewById<ProgressBar>(ViewIds.openParkProgressBar)) { applyVisibility(false) }

        with(findViewById<ImageView>(ViewIds.openParkProgressImage)) { applyVisibility(false) }

        with(findViewById<Button>(ViewIds.openParkOkButton)) { applyVisibility(true) }

        with(findViewById<ImageView>(ViewIds.openParkOkImage)) { applyVisibility(true) }

        if (!isShowing) show()
    }
}
