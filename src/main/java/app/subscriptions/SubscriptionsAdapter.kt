/*
 * Sectioned list adapter for subscription periods. The base adapter asks it for section and item
 * view holders and for an item order. Section rows display only the section title, and item rows
 * display the offer title, the subscription number and the formatted start and end dates of the
 * period.
 */
package app.subscriptions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.list.ExpandableItem
import app.utils.Formatters
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SectionedRecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.vls.ViewIds
import com.telmerio.vls.luxembourg.R

class SubscriptionsAdapter : SectionedRecyclerViewAdapter<PeriodItem>()  {
    /**
     * viewType is ignored, so every section row uses the same layout.
     */
    override fun createSectionViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return SectionViewHolder(inflate(R.layout.section_item, parent))
    }

    /**
     * viewType is ignored here as well, so every item row uses the same layout.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(inflate(R.layout.subscription_item, parent))
    }

    /**
     * Sorts in descending order of validity end. For lhs ending at 2 and rhs at 5, 5 compared to 2
     * is positive, so the later-ending period comes first.
     */
    override fun compareItems(lhs: PeriodItem, rhs: PeriodItem): Int {
        return rhs.origin.validityEnd.compareTo(lhs.origin.validityEnd)
    }

    inner class SectionViewHolder(view: View) : SectionedRecyclerViewAdapter<PeriodItem>.SectionViewHolder(view) {

        override fun bindSection(section: ExpandableItem) {
            itemView.findViewById<TextView>(R.id.textView).text = section.title
        }
    }

    inner class ItemViewHolder(view: View) : SectionedRecyclerViewAdapter<PeriodItem>.ItemViewHolder(view) {

        override fun bindItem(item: PeriodItem, index: Int, section: ExpandableItem) {
            with (itemView) {
                val subscriptionPeriod = item.origin
                val offer = item.offer

                findViewById<TextView>(R.id.offerCodeTextView).text = offer.title
                // The subscription_number string resource is formatted with the subscription's
                // displayableId.
                findViewById<TextView>(R.id.subscriptionIdTextView).text = context.getString(R.string.subscription_number, item.subscription.displayableId)
                // Dates are shown as day.month.year; the end date on the next line uses the same
                // pattern.
                findViewById<TextView>(R.id.dateStartTextView).text = Formatters.DisplayFormatters.formatDateDefault(subscriptionPeriod.validityStart, "dd.MM.yyyy")
                findViewById<TextView>(R.id.dateEndTextView).text = Formatters.DisplayFormatters.formatDateDefault(subscriptionPeriod.validityEnd, "dd.MM.yyyy")
            }
        }
    }
}
