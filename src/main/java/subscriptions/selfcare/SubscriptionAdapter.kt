/*
 * Shows subscription periods in a RecyclerView through view binding. Each PeriodItem gets one row
 * with its offer title and a start and end date.
 */
package subscriptions.selfcare

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import app.utils.Formatters.DisplayFormatters
import com.telmerio.vls.databinding.SelfCareSubscriptionItemBinding

class SubscriptionAdapter(private val context: Context) :
        RecyclerViewAdapter<PeriodItem>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SubscriptionItemViewHolder {
        val binding = SelfCareSubscriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubscriptionItemViewHolder(binding)
    }

    inner class SubscriptionItemViewHolder(private val binding: SelfCareSubscriptionItemBinding)
        : ItemViewHolder(binding.root) {

        override fun bind(item: PeriodItem, position: Int) {
            // Shows the subscription period with the latest validityStart. When the subscription
            // has no periods, the item's origin period is used instead.
            val period = item.subscription.periods.maxByOrNull { it.validityStart } ?: item.origin

            // Both dates use the dd.MM.yy pattern, which gives two digits each for day, month and
            // year.
            binding.startDate.text = DisplayFormatters.formatDateDefault(period.validityStart, "dd.MM.yy")
            binding.endDate.text = DisplayFormatters.formatDateDefault(period.validityEnd, "dd.MM.yy")
            binding.subscriptionName.setText(item.offer.title)
        }
    }
}
