/*
 * Shows a non-cancelable dialog from dialog_locked_account. Back presses and outside taps cannot
 * close it, so its only exit is the button with id offers, which records Action.OK as the result
 * and then dismisses.
 */
package app.booking.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.ViewIds
import com.telmerio.vls.luxembourg.R

class LockedAccountDialog(context: Context) : VLSDialog(context) {

    init {
        setContentView(R.layout.dialog_locked_account)
        setCancelable(false)
        bindOkButton()
    }

    private fun bindOkButton() {
        findViewById<Button>(R.id.offers).setOnClickListener {
            dismissOnClick(it)
        }
    }

    private fun dismissOnClick(view: View) {
        setResult(Action.OK)
        dismiss()
    }
}
