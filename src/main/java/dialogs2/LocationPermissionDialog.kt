/*
 * Shows a non-cancelable dialog that explains why location permission is needed and offers to open
 * this app's system settings page. The constructor inflates the layout and then wires the views.
 * OK records an OK result, dismisses, and then launches the settings chooser; Cancel records
 * CANCEL and only dismisses.
 */
package dialogs2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.util.IntentUtils
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R

class LocationPermissionDialog(context: Context) : VLSDialog(context) {

    init {
        // The content view must be set before setupViews, because findViewById searches the
        // inflated layout.
        setContentView(R.layout.dialog_location_permission)
        setCancelable(false)
        setupViews()
    }

    private fun setupViews() {
        // The app name is formatted into the permission message string.
        val appName = context.getString(R.string.app_name)
        findViewById<TextView>(ViewIds.DIALOG_OK).apply {
            text = this@LocationPermissionDialog.context.getString(R.string.permission_location_dialog_message, appName)
        }

        findViewById<Button>(ViewIds.COLOR_BUTTONCOLOR).apply {
            setOnClickListener { onOkClicked(it) }
        }

        findViewById<Button>(ViewIds.DIALOG_CANCEL).apply {
            setOnClickListener { onCancelClicked(it) }
        }
    }

    private fun onOkClicked(view: View) {
        // The result is recorded before dismiss() and before leaving for the settings screen.
        setResult(VLSDialog.Action.OK)
        dismiss()
        openAppSettings(context)
    }

    private fun onCancelClicked(view: View) {
        setResult(VLSDialog.Action.CANCEL)
        dismiss()
    }

    private fun openAppSettings(context: Context) {
        IntentUtils.startChooser(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package: URI points the details screen at this app's own package.
            data = Uri.parse("package:${context.packageName}")
        })
    }
}
