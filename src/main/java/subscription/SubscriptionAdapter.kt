/*
 * Lists subscriptions in a RecyclerView, each row showing the subscription number, the matching
 * offer's title and the start and end of its first period. The offer is found in the constructor's
 * list by the first period's offerId. Rows are ordered by that period's end, latest first.
 */
package subscription

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R
import app.utils.Formatters.DisplayFormatters

class SubscriptionAdapter(
    private val offers: List<Offer>
) : RecyclerViewAdapter<Subscription>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        return SubscriptionViewHolder(
            inflate(R.layout.subscription_map_item, parent)
        )
    }

    override fun compareItems(lhs: Subscription, rhs: Subscription): Int {
        // rhs is compared to lhs, so the order is descending: a subscription ending later sorts
        // before one ending earlier. first() throws when periods is empty.
        return rhs.periods.first().validityEnd.compareTo(lhs.periods.first().validityEnd)
    }

    inner class SubscriptionViewHolder(view: View) : ItemViewHolder(view) {
        override fun bind(item: Subscription, position: Int) {
            val itemView = itemView
            val period = item.periods.first()
            // bind throws for a subscription whose offer is not in offers, and for one that has no
            // periods.
            val offer = offers.firstOrNull { it.offerId == period.offerId } ?: throw Exception()
            with(itemView) {
                // The background is set on every bind, so a recycled row never keeps another
                // background.
                setBackgroundColor(Color.TRANSPARENT)
                findViewById<TextView>(ViewIds.subscriptionIdTextView).text =
                    context.getString(R.string.subscription_number, item.displayableId)
                findViewById<TextView>(ViewIds.offerCodeTextView).text = offer.title

                // Other offer types leave the time views as a previous bind set them, because rows
                // are recycled.
                when (offer.type) {
                    Offer.Type.LT -> {
                        findViewById<TextView>(ViewIds.timeStartTextView).visibility = View.GONE
                        findViewById<TextView>(ViewIds.timeEndTextView).visibility = View.GONE
                    }
                    Offer.Type.ST -> {
                        findViewById<TextView>(ViewIds.timeStartTextView).visibility = View.VISIBLE
                        findViewById<TextView>(ViewIds.timeEndTextView).visibility = View.VISIBLE

                        // The pattern renders 09:05 as 09h05.
                        findViewById<TextView>(ViewIds.timeStartTextView).text =
                            DisplayFormatters.formatTimeOfDate(period.validityStart, "HH'h'mm")
                        findViewById<TextView>(ViewIds.timeEndTextView).text =
                            DisplayFormatters.formatTimeOfDate(period.validityEnd, "HH'h'mm")
                    }
                    else -> {}
                }

                findViewById<TextView>(ViewIds.dateStartTextView).text = DisplayFormatters.formatDateDefault(
                    period.validityStart
                )

                findViewById<TextView>(ViewIds.dateEndTextView).text = DisplayFormatters.formatDateDefault(
                    period.validityEnd
                )
            }
        }
    }
}
