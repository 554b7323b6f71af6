/*
 * Builds and shows AlertDialogs at once and keeps no reference to them.
 */
package helpers

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Plain dialogs with one OK button; [onDismiss] runs however the dialog goes away.
 */
object DialogHelper {

    fun showAlert(activity: Activity, message: String, onDismiss: () -> Unit) =
        showMessage(activity, null, message, onDismiss)

    fun showMessage(activity: Activity, title: String?, message: String, onDismiss: () -> Unit) {
        // A null title leaves the title area out; OK has no listener of its own because a button
        // tap dismisses the dialog, which, like the back key, runs onDismiss.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }
}
