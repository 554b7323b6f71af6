/*
 * Shows a dialog that cannot be cancelled and offers a force-unlock action, which it reports back
 * as a result before closing.
 */
package com.telmerio.vls.app.map.dialog

import android.content.Context
import android.content.Intent
import android.widget.Button
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.ViewIds
import com.telmerio.vls.luxembourg.R

class TripSelfCareDialog(context: Context) : VLSDialog(context) {

    enum class Operation {
        FORCE_UNLOCK
    }

    init {
        setContentView(R.layout.dialog_self_care_trip)
        // Back presses and taps outside the dialog do not close it, so only the button ends it.
        setCancelable(false)
        setTitle(R.string.dialog_self_care_trip_title)

        setupListeners()
    }

    private fun setupListeners() {
        findViewById<Button>(R.id.forceUnlockButton).setOnClickListener {
            val intent = Intent()
            // The enum is Serializable, so it is stored as a Serializable extra under "OPERATION".
            intent.putExtra("OPERATION", Operation.FORCE_UNLOCK)
            setResult(Action.SELECT, intent)
            dismiss()
        }
    }

    companion object

}
