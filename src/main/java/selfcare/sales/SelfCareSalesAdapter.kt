/*
 * Renders sales in a RecyclerView, with an empty-state row whose text comes from emptyTextId. A
 * sale row's layout depends on its additional info: a trip shows its date, times, amount and
 * payment status, while a subscription period shows its validity range and offer name. Holders are
 * reused, so each bind path resets every visibility it toggles. The download button appears only
 * when a ProofDownloadListener is supplied, and a tap hands the row's sale to it.
 */
package selfcare.sales

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.utils.Formatters.DisplayFormatters as Formatters

import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.vls.databinding.EmptyItemBinding
import com.telmerio.vls.databinding.SelfcareSaleItemBinding
import com.telmerio.vls.luxembourg.R

import viewbinding.applyVisibility

internal class SelfCareSalesAdapter(
        val context: Context,
        private val emptyTextId: Int,
        val onDownloadProofClickListener: ProofDownloadListener?
) : RecyclerViewAdapter<Sale>() {
    /**
     * Each screen supplies its own empty-list wording through the constructor's resource id.
     */
    override fun createEmptyViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        val binding = EmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.textView.text = binding.root.context.getString(emptyTextId)
        return EmptyViewHolder(binding.root)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SaleViewHolder {
        val binding = SelfcareSaleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SaleViewHolder(binding)
    }

    inner class SaleViewHolder(private val binding: SelfcareSaleItemBinding) : ItemViewHolder(binding.root) {
        override fun bind(item: Sale, position: Int) {
            val binding = this.binding
            // Info that is missing or is neither Trip nor SubscriptionPeriod gets no layout; only
            // the status and the download button are set.
            val info = item.saleAdditionalInfo?.additionalInfos
            if (info is Trip) {
                bindTrip(binding, info)
            }

            if (info is SubscriptionPeriod) {
                bindSubscriptionPeriod(binding, info)
            }

            // TO_CONTROL and TO_INVOICE both read as unpaid; any other status blanks the text, so
            // a reused row drops its old label.
            binding.statusText.text = when (item.status) {
                Status.TO_CONTROL, Status.TO_INVOICE -> context.getString(R.string.unpaid)
                Status.PAID -> context.getString(R.string.paid)
                else -> ""
            }

            // Rows that are not PAID are set back to black, so a reused row loses the PAID color.
            binding.statusText.setTextColor(ContextCompat.getColor(context, if (item.status == Status.PAID) R.color.selfCare_final_screen_ok else android.R.color.black))

            // The click handler is set regardless; with no listener, a tap does nothing.
            binding.downloadButton.applyVisibility(onDownloadProofClickListener != null)
            binding.downloadButton.setOnClickListener { onDownloadButtonClick(item, it) }
        }

        private fun onDownloadButtonClick(item: Sale, view: View) {
            onDownloadProofClickListener?.onDownloadProof(item)
        }

        /**
         * The top line holds validity start and end as dd/MM/yyyy; the bottom start holds the
         * offer name.
         */
        private fun bindSubscriptionPeriod(binding: SelfcareSaleItemBinding, info: SubscriptionPeriod) = with(binding) {
            bottomChevron.visibility = View.GONE
            bottomEndText.visibility = View.GONE
            topChevron.visibility = View.VISIBLE
            topEndText.visibility = View.VISIBLE

            topStartText.text = Formatters.formatDateDefault(info.validityStart, "dd/MM/yyyy")
            topEndText.text = Formatters.formatDateDefault(info.validityEnd, "dd/MM/yyyy")
            bottomStartText.text = info.offerName

            // Amount and status stay hidden for subscriptions; bindTrip makes them visible
            // again when a holder is reused for a trip.
            amountText.visibility = View.GONE
            statusText.visibility = View.GONE
        }

        private fun bindTrip(binding: SelfcareSaleItemBinding, info: Trip) = with(binding) {
            topChevron.visibility = View.GONE
            topEndText.visibility = View.GONE
            bottomChevron.visibility = View.VISIBLE
            bottomEndText.visibility = View.VISIBLE
            amountText.visibility = View.VISIBLE
            statusText.visibility = View.VISIBLE

            // A missing start or end time gives null text, which shows as empty.
            topStartText.text = info.startDateTime?.let { Formatters.formatDateDefault(it, "dd.MM.yy") }
            bottomStartText.text = info.startDateTime?.let { Formatters.formatDateDefault(it, "HH'H'mm") }
            bottomEndText.text = info.endDateTime?.let { Formatters.formatDateDefault(it, "HH'H'mm") }
            // A discount of 0.0 or null falls back to price; any other discount, such as 0.5,
            // shows reducedPrice.
            if (info.discount != null && info.discount != 0.0) {
                amountText.text = Formatters.formatCurrencyNoZeroes(info.reducedPrice)
            } else {
                amountText.text = Formatters.formatCurrencyNoZeroes(info.price)
            }
        }
    }
}
