/*
 * Binds sales to list rows. Each row shows the sale date, the amount marked by direction, and the
 * nature label; paid-back sales also get an extra amount and label. bind sets every field and both
 * visibilities on each call, so a recycled row never keeps values from an earlier sale.
 */
package app.ui.payments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.invoices.Direction
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import app.utils.Formatters.DisplayFormatters
import com.telmerio.vls.databinding.SaleItemBinding
import com.telmerio.vls.luxembourg.R
import java.util.Locale

class SaleAdapter : RecyclerViewAdapter<Sale>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SaleViewHolder {
        val binding = SaleItemBinding.inflateAttached(LayoutInflater.from(parent.context), parent, false)
        return SaleViewHolder(binding)
    }

    inner class SaleViewHolder(private val binding: SaleItemBinding) : ItemViewHolder(binding.root) {

        override fun bind(item: Sale, position: Int) {
            binding.dateTextView.text =
                DisplayFormatters.formatDateDefault(item.saleDate, "dd.MM.yyyy")

            // CREDIT sales wrap the formatted amount in the negative_amount string, while DEBIT or
            // a null direction shows the plain formatted amount.
            binding.amountTextView.text = if (item.direction == Direction.CREDIT) {
                itemView.context.getString(
                    R.string.negative_amount,
                    DisplayFormatters.formatCurrencyNoZeroes(item.amount),
                )
            } else {
                DisplayFormatters.formatCurrencyNoZeroes(item.amount)
            }

            val isPayBacked = item.status == Status.PAYBACKED || item.status == Status.PARTIALLY_PAYBACKED

            val amountPayBakedVisibility = if (isPayBacked) View.VISIBLE else View.GONE
            // For a full payback, the extra amount repeats the text already set in amountTextView,
            // including any credit wrapping.
            val amountPayBacked = if (isPayBacked) binding.amountTextView.text.toString() else ""
            val payBackedText = if (isPayBacked) {
                itemView.context
                    .getText(R.string.paybacked)
                    .toString()
                    .lowercase(Locale.ROOT)
            } else {
                ""
            }

            // A partial payback overrides both values, using paybackAmount and the partial label.
            // For example, a PARTIALLY_PAYBACKED sale of 20 with paybackAmount 5 shows 20 as its
            // amount and 5 as paid back, while a PAYBACKED sale of 20 shows 20 twice.
            val (amountPayBacked_, payBackedText_) = if (item.status == Status.PARTIALLY_PAYBACKED) {
                DisplayFormatters.formatCurrencyNoZeroes(item.paybackAmount) to
                    itemView.context
                        .getText(R.string.paybacked_partially)
                        .toString()
                        .lowercase(Locale.ROOT)
            } else {
                amountPayBacked to payBackedText
            }

            // Both payback views share one visibility and use GONE for other statuses, so they
            // take up no space.
            binding.amountPaybackedTextView.visibility = amountPayBakedVisibility
            binding.amountPaybackedTextView.text = amountPayBacked_

            binding.paybackedTextView.visibility = amountPayBakedVisibility
            binding.paybackedTextView.text = payBackedText_

            // A null nature gets the empty string resource rather than failing.
            binding.natureTextView.setText(InvoiceFormatter.natureLabelRes(item.nature))
        }
    }
}
