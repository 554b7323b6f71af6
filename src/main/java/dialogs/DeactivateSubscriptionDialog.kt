/*
 * Asks the user to confirm deactivating automatic renewal, showing the period's validity end date
 * as dd/MM/yyyy. Each of the two buttons stores a VLSDialog.Action result, OK for confirm and
 * CANCEL for cancel, and then dismisses the dialog.
 */
package dialogs

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.utils.Formatters
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R

class DeactivateSubscriptionDialog(
    context: Context,
    private val period: SubscriptionPeriod,
    private val showReactivateText: Boolean = true
) : VLSDialog(context) {

  init {
    setContentView(R.layout.dialog_deactivate_subscription_automatic)
    bindViews()
  }

  private fun bindViews() {
    val dateStr =
        Formatters.DisplayFormatters.formatDateDefault(period.validityEnd, "dd/MM/yyyy")

    // Label and message resources are parsed as HTML in compact mode, so markup inside the strings
    // renders as styling instead of literal tags.
    findViewById<TextView>(ViewIds.renewalLabel).text =
        HtmlCompat.fromHtml(
            context.getString(R.string.renewal_dialog_label, dateStr),
            HtmlCompat.FROM_HTML_MODE_COMPACT)
    findViewById<TextView>(ViewIds.renewalMessage).apply {
      text =
          HtmlCompat.fromHtml(
              context.getString(R.string.renewal_dialog_message),
              HtmlCompat.FROM_HTML_MODE_COMPACT)
      // showReactivateText defaults to true. Passing false hides the message with GONE, so it also
      // takes no layout space.
      visibility = if (!showReactivateText) View.GONE else View.VISIBLE
    }

    findViewById<Button>(ViewIds.cancelButton).setOnClickListener { onCancelClick(this) }

    findViewById<Button>(ViewIds.confirmButton).setOnClickListener { onOkClick(this) }
  }

  private fun onCancelClick(dialog: DeactivateSubscriptionDialog) {
    // The result is stored before dismiss is called, so it is already recorded when the dialog
    // closes.
    dialog.setResult(VLSDialog.Action.CANCEL)
    dialog.dismiss()
  }

  private fun onOkClick(dialog: DeactivateSubscriptionDialog) {
    dialog.setResult(VLSDialog.Action.OK)
    dialog.dismiss()
  }
}
