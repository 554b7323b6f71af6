/*
 * Shows battery information for an offer in a dialog that the back key cannot cancel. The offer's
 * price and payment frequency are formatted into the description when the dialog is built.
 */
package dialogs

import android.content.Context
import android.widget.TextView
import app.utils.Formatters
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.PaymentFrequency
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R

class BatteryInformationDialog(context: Context, private val offer: Offer) : VLSDialog(context) {

  init {
    setContentView(R.layout.dialog_battery_information)
    setCancelable(false)
    bindViews()
  }

  private fun bindViews() {
    val productName = context.getString(R.string.product_name)
    val price = Formatters.DisplayFormatters.formatCurrencyNoZeroes(offer.price)
    // Any frequency other than MONTHLY leaves the suffix empty, so the price appears without a
    // per-period label.
    val paymentFrequency =
        if (offer.paymentFrequency == PaymentFrequency.MONTHLY) {
          context.getString(R.string.price_per_month)
        } else {
          ""
        }

    // The product name is passed twice because the format strings take it as two separate
    // arguments.
    findViewById<TextView>(ViewIds.batteryInfosTitle).text =
        context.getString(R.string.battery_infos_title, productName, productName)
    findViewById<TextView>(ViewIds.batteryInfosDescription).text =
        context.getString(
            R.string.battery_infos_description, price, paymentFrequency, productName, productName)

    setNegativeButton(R.string.ok)
  }
}
