/*
 * Shows delivery options in a RecyclerView, with a separate row for the empty state. The base
 * RecyclerViewAdapter chooses between the two holders: the empty holder inflates empty_item and
 * each Delivery inflates delivery_item. Each delivery row fills a title, an icon and a price label
 * from a single Delivery.
 */
package app.delivery2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R
import app.utils.Formatters

class DeliveryAdapter : RecyclerViewAdapter<Delivery>() {
    override fun createEmptyViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewAdapter<Delivery>.EmptyViewHolder =
        EmptyStateViewHolder(inflate(R.layout.empty_item, parent))

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
        DeliveryViewHolder(inflate(R.layout.delivery_item, parent))

    inner class EmptyStateViewHolder(view: View) : RecyclerViewAdapter<Delivery>.EmptyViewHolder(view) {
        override fun bind() {
            // The empty row always shows the same fixed message.
            itemView.findViewById<TextView>(ViewIds.empty_text).setText(R.string.subscribe_step_delivery_empty)
        }
    }

    inner class DeliveryViewHolder(view: View) : RecyclerViewAdapter<Delivery>.ItemViewHolder(view) {
        override fun bind(item: Delivery, position: Int) {
            // Only HOME and SHOP get a title; any other type sets the text to null.
            itemView.findViewById<TextView>(ViewIds.titleTextView).text = when (item.type) {
                Delivery.Type.HOME -> itemView.context.getString(R.string.subscribe_delivery_home)
                Delivery.Type.SHOP -> itemView.context.getString(R.string.subscribe_delivery_shop)
                else -> null
            }

            // The icon follows the same type mapping, and any other type clears the image.
            itemView.findViewById<ImageView>(ViewIds.imageView).setImageDrawable(
                when (item.type) {
                    Delivery.Type.HOME -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_delivery_home)
                    Delivery.Type.SHOP -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_delivery_shop)
                    else      -> null
                }
            )

            // Only a price of exactly 0.0 shows the free label. Any other price, 2.5 for example,
            // becomes "+ " followed by the string that formatCurrency returns.
            itemView.findViewById<TextView>(ViewIds.priceTextView).text = if (item.price == 0.0) itemView.context.getString(R.string.park_free)
            else "+ " + Formatters.DisplayFormatters.formatCurrency(item.price)
        }
    }
}
