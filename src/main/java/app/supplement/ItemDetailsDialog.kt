/*
 * Shows a non-cancelable dialog with an offer item's label and description. The external-link view
 * appears and opens the link only when the item has a non-empty link.
 */
package app.supplement

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R
import app.util.IntentUtils
import model.offer.Item as Item2

class ItemDetailsDialog(context: Context, private val item: Item2) : VLSDialog(context) {

    private fun bindViews() {
        findViewById<TextView>(ViewIds.titleTextView).text = item.label
        findViewById<TextView>(ViewIds.descriptionTextView).text = item.description
        item.externalLink?.takeIf { it.isNotEmpty() }?.let {
            findViewById<TextView>(ViewIds.externalLinkTextView).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.externalLinkTextView).setOnClickListener { openUrl(this) }
        }
    }

    init {
        // The layout must be set before bindViews runs, because its findViewById lookups search
        // this layout.
        setContentView(R.layout.dialog_item_details)
        setCancelable(false)
        bindViews()
    }

    companion object {
        /**
         * Reads the link again at click time and passes the parsed URI to IntentUtils along with
         * the dialog's context.
         */
        private fun openUrl(dialog: ItemDetailsDialog) {
            dialog.item.externalLink?.let {
                val uri = Uri.parse(it)
                IntentUtils.openUri(dialog.context, uri)
            }
        }
    }
}
