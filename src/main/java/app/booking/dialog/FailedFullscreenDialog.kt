/*
 * Shows a message in a dialog that fills the screen, with a transparent window and no title bar.
 * The constructor sets up the window. showMessage then fills the text, wires the close button and
 * shows the dialog, and the close button only dismisses it.
 */
package app.booking.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.telmerio.vls.luxembourg.R

class FailedFullscreenDialog(context: Context, private val message: String) : Dialog(context) {

    init {
        val view = View.inflate(context, R.layout.failed_fullscreen_dialog, null)

        // Supply requestWindowFeature with the constant from Window class
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The no-title feature is requested before this call because the platform rejects feature
        // requests once content is set.
        setContentView(view)

        // The window is sized after setContentView so the dialog fills the screen instead of
        // wrapping its content.
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showMessage() {

        findViewById<TextView>(R.id.messageTextView).text = message
        findViewById<Button>(R.id.btn_close).setOnClickListener(::onCloseClick)

        show()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
