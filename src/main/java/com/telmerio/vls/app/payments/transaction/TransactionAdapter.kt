/*
 * Feeds Transaction items into the shared sectioned RecyclerView adapter and supplies two kinds of
 * view holder. Section headers show an ExpandableItem title. Transaction rows show the date, offer
 * title, amount and a colored status. The base adapter decides which holder each position needs
 * and calls bindSection or bindItem. This class only inflates the layouts, binds the fields and
 * sets the item order through compareItems.
 */
package com.telmerio.vls.app.payments.transaction

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SectionedRecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.vls.ViewIds
import com.telmerio.vls.luxembourg.R
import app.ui.list.ExpandableItem
import app.ui.payments.InvoiceFormatter
import app.utils.Formatters

class TransactionAdapter : SectionedRecyclerViewAdapter<Transaction>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder =
        TransactionViewHolder((inflate(R.layout.transaction_item, parent)))

    override fun createSectionViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SectionViewHolder {
        return SectionViewHolder(inflate(R.layout.section_item, parent))
    }

    inner class SectionViewHolder(view: View) : SectionedRecyclerViewAdapter<Transaction>.SectionViewHolder(view) {
        override fun bindSection(section: ExpandableItem) {
            itemView.findViewById<TextView>(R.id.textView).text = section.title
        }
    }

    inner class TransactionViewHolder(view: View) : SectionedRecyclerViewAdapter<Transaction>.ItemViewHolder(view) {
        override fun bindItem(item: Transaction, position: Int, section: ExpandableItem) {
            // Shows only day and month, so a transaction created on 7 March appears as 07.03 and
            // the year is never shown.
            itemView.findViewById<TextView>(R.id.dateTextView).text =
                Formatters.DisplayFormatters.formatDateDefault(item.createdAt, "dd.MM")
            // A transaction without an offer passes null here, which leaves the offer text empty.
            itemView.findViewById<TextView>(R.id.offerTextView).text = item.offer?.title
            itemView.findViewById<TextView>(R.id.amountTextView).text =
                Formatters.DisplayFormatters.formatCurrency(item.amount)
            // The label and the color both come from InvoiceFormatter resource ids for the same
            // status, so the text and its color always match.
            itemView.findViewById<TextView>(R.id.statusTextView).setText(InvoiceFormatter.statusLabelRes(item.status))
            itemView.findViewById<TextView>(R.id.statusTextView).setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    InvoiceFormatter.statusColorRes(item.status)
                )
            )
        }
    }

    /**
     * Reverses the natural order so that, used as a sort comparator, newer createdAt values come
     * first. For lhs 05.03 and rhs 12.03 the result is positive, so 12.03 is placed above 05.03.
     */
    override fun compareItems(lhs: Transaction, rhs: Transaction): Int {
        return rhs.createdAt.compareTo(lhs.createdAt)
    }

}
