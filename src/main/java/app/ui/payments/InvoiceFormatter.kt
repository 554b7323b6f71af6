/*
 * Maps sale statuses and natures to Android colour and string resource ids for the payments
 * screens. It keeps no state; callers resolve the ids. SaleAdapter uses natureLabelRes for each
 * row's label.
 */
package app.ui.payments

import com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.vls.luxembourg.R

object InvoiceFormatter {

    /**
     * Both paid-back states share the primary colour. Every status not listed, such as TO_DO or
     * CANCELLED, falls back to the platform black.
     */
    fun statusColorRes(status: Status): Int = when (status) {
        Status.PAID -> R.color.colorControlActivated
        Status.REJECTED -> R.color.colorError
        Status.PAYBACKED,
        Status.PARTIALLY_PAYBACKED -> R.color.colorPrimary
        else -> android.R.color.black
    }

    /**
     * There is no else branch, so adding a Status constant stops compilation until it gets a
     * label. TO_CONTROL, CANCELLED and UNKNOWN all map to the empty string resource.
     */
    fun statusLabelRes(status: Status) = when (status) {
        Status.PAID -> R.string.paid
        Status.REJECTED -> R.string.rejected
        Status.TO_DO -> R.string.todo
        Status.DOING -> R.string.doing
        Status.TO_INVOICE -> R.string.to_invoice
        Status.PAYBACKED -> R.string.paybacked
        Status.PARTIALLY_PAYBACKED -> R.string.paybacked_partially
        Status.TO_CONTROL,
        Status.CANCELLED,
        Status.UNKNOWN,
        -> R.string.empty
    }

    /**
     * Accepts a null nature, which maps to the empty string. This when is also exhaustive, so
     * every new Nature constant needs a label here.
     */
    internal fun natureLabelRes(nature: Nature?) = when (nature) {
        Nature.CAUTION -> R.string.caution
        Nature.NEW_BADGE -> R.string.edit_badge
        Nature.SUBSCRIPTION -> R.string.subscrip
        Nature.RENEWAL -> R.string.renewal
        Nature.CONSUMPTION -> R.string.consumption
        Nature.CONSUMPTION_REDUCTION -> R.string.consumption_reduction
        Nature.SUBSCRIPTION_REDUCTION -> R.string.subscription_reduction
        Nature.RENEWAL_REDUCTION -> R.string.renewal_reduction
        Nature.SERVICE -> R.string.service
        Nature.DEBIT_RECOVERY -> R.string.debit_recovery
        Nature.CREDIT_RECOVERY -> R.string.credit_recovery
        Nature.REFUND -> R.string.sale_nature_refund
        Nature.REGULARIZATION -> R.string.regularization
        Nature.BIKE -> R.string.sale_nature_bike
        Nature.OPTION -> R.string.sale_nature_option
        Nature.INSURANCE -> R.string.sale_nature_insurance
        Nature.EQUIPMENT -> R.string.sale_nature_equipment
        null -> R.string.empty
    }
}
