/*
 * Shows an account's payment setup in a dialog. The init block must set the layout first, because
 * both binders look up views with findViewById and would find none before it. It then wires the
 * edit button and fills the fields once from account.payment. Tapping the button records an OK
 * result on the dialog and dismisses it.
 */
package app.ui.payment

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.vls.luxembourg.R.id as ViewIds
import app.utils.Formatters.DisplayFormatters
import com.telmerio.vls.luxembourg.R
import viewbinding.applyVisibility

/**
 * Payment info dialog
 *
 * @property account the account whose payment information is shown
 */
class PaymentInfoDialog(context: Context, private var account: Account) :
    VLSDialog(context) {

    init {
        // set contentView
        setContentView(R.layout.dialog_payment_infos)

        // bind listeners
        bindListeners()

        // bind informations
        bindPayment()
    }

    private fun bindPayment() {
        val payment = account.payment

        // bind payment valid
        findViewById<LinearLayout>(ViewIds.paymentInfosValidLayout).applyVisibility(payment.isValid)

        // bind payment invalid
        findViewById<LinearLayout>(ViewIds.paymentInfosInvalidLayout).applyVisibility(!payment.isValid)

        // The method picks what fills the number field. ADP shows the IBAN and CB shows the card
        // number, so a CB payment shows the CB label next to its card number.
        if (payment.method == PaymentMethod.ADP) {
            findViewById<TextView>(ViewIds.nameTextView).text =
                context.getString(R.string.payment_method_adp)
            findViewById<TextView>(ViewIds.cbNumberTextView).text =
                payment.iban
        } else if (payment.method == PaymentMethod.CB) {
            findViewById<TextView>(ViewIds.nameTextView).text =
                context.getString(R.string.payment_method_cb)
            findViewById<TextView>(ViewIds.cbNumberTextView).text =
                payment.cardNumber
        } else {
            // Any other method shows its enum name, or nothing when the method is null, and leaves
            // the number field empty.
            findViewById<TextView>(ViewIds.nameTextView).text =
                payment.method?.name
            findViewById<TextView>(ViewIds.cbNumberTextView).text =
                null
        }

        // The expiry line is filled only when a date exists and formats to a non-null string. If
        // either step yields null, the elvis branch clears the text instead.
        payment.cardExpirationDate
            ?.let { DisplayFormatters.formatDateDefault(it) }
            ?.let {
                findViewById<TextView>(ViewIds.expireTextView).text =
                    context.getString(R.string.credit_card_expire_date, it)
            } ?: kotlin.run {
            findViewById<TextView>(ViewIds.expireTextView).text = null
        }

    }

    /**
     * The view argument is ignored. The listener passes this dialog as the first argument, so the
     * result and dismiss act on the same instance.
     */
    private fun onOkClicked(dialog: PaymentInfoDialog, @Suppress("UNUSED_PARAMETER") view: View) {
        dialog.setResult(VLSDialog.Action.OK)
        dialog.dismiss()
    }

    private fun bindListeners() {
        findViewById<Button>(ViewIds.editButton).setOnClickListener { this.onOkClicked(this, it) }
    }
}
