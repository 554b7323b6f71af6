/*
 * Shows a proximity alert whose text depends on the user event. OPEN_PARK uses the contract's
 * open-park distance and the park product name. Any other event uses the release-bike distance and
 * the product name. The dialog cannot be cancelled, and its one button stores OK and then
 * dismisses it.
 */
package dialogs

import android.content.Context
import android.widget.Button
import android.widget.TextView
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.app.dialogs.UserEvent
import com.telmerio.vls.luxembourg.R.id as ViewIds
import ia.details
import com.telmerio.vls.luxembourg.R

class LocateMeDialog(
    context: Context,
    private val userEvent: UserEvent,
    private val behavior: AppBehavior
) : VLSDialog(context) {

  init {
    setContentView(R.layout.dialog_locate_me)
    setCancelable(false)
    bindViews()
  }

  private fun bindViews() {
    val productName = context.getString(R.string.product_name)
    val parkProductName = context.getString(R.string.park_product_name)
    findViewById<TextView>(ViewIds.proximityAlertText).text =
        when (userEvent) {
          UserEvent.OPEN_PARK ->
              context.getString(
                  R.string.proximity_open_park_alert,
                  behavior.contract.details.proximity.openParkDistance,
                  parkProductName)
          else ->
              context.getString(
                  R.string.proximity_release_bike_alert,
                  behavior.contract.details.proximity.releaseBikeDistance,
                  productName)
        }

    findViewById<Button>(ViewIds.locateMeOkButton).setOnClickListener { onOkClick(this) }
  }

  private fun onOkClick(dialog: LocateMeDialog) {
    dialog.setResult(VLSDialog.Action.OK)
    dialog.dismiss()
  }
}
