/*
 * Shows a full-screen, title-less dialog that displays the given message and closes when the
 * validate button is tapped.
 */
package app.booking.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.telmerio.vls.ViewIds
import com.telmerio.vls.luxembourg.R

class SuccessDialog(context: Context, private val message: String) : Dialog(context) {
    init {
        val view =
            View.inflate(context, R.layout.success_fullscreen_dialog, null)
        // Must run before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
        // Stretches the window over the whole screen and clears its default background, so the
        // inflated layout alone decides what is drawn.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findViewById<TextView>(R.id.messageTextView).text = message
        findViewById<Button>(R.id.validateButton).setOnClickListener {
            dismissOnClick(it)
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }
}
