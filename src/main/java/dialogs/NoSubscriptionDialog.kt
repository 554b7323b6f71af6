/*
 * Tells the user that a subscription is required, phrased for opening a park on OPEN_PARK and for
 * getting a bicycle otherwise. The dialog cannot be cancelled, and its only button stores OK and
 * then dismisses it.
 */
package dialogs

import android.content.Context
import android.widget.Button
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.app.dialogs.UserEvent
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R

class NoSubscriptionDialog(context: Context, private val userEvent: UserEvent) :
    VLSDialog(context) {

  init {
    setContentView(R.layout.dialog_no_subscription)
    setCancelable(false)
    bindViews()
  }

  private fun bindViews() {
    val productName = context.getString(R.string.product_name)
    val parkProductName = context.getString(R.string.park_product_name)

    setMessage(
        if (userEvent == UserEvent.OPEN_PARK)
            context.getString(R.string.you_need_subscription_to_open_park, parkProductName)
        else context.getString(R.string.you_need_subscription_to_get_bicycle, productName))

    findViewById<Button>(ViewIds.noSubscriptionOkButton).setOnClickListener { onOkClick(this) }
  }

  private fun onOkClick(dialog: NoSubscriptionDialog) {
    dialog.setResult(VLSDialog.Action.OK)
    dialog.dismiss()
  }
}
