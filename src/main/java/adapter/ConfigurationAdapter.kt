/*
 * Renders reward configuration entries in a RecyclerView list, each row showing a localized title
 * and a signed points badge. The adapter inflates one layout per row. Its view holder picks the
 * title string from the entry's name, and the badge sign, text colour and background from the
 * entry's type.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R
import viewbinding.setHtml

class ConfigurationAdapter : RecyclerViewAdapter<Configuration>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            RewardViewHolder(inflate(R.layout.learnmore_reward_item, parent))

    inner class RewardViewHolder(view: View) : ItemViewHolder(view) {
        override fun bind(item: Configuration, position: Int) = with(itemView) {
            val productName = context.getString(R.string.product_name)

            // The title is chosen by name, and several titles take the product name as a format
            // argument. Names not listed here set the title text to null, which clears any text
            // left from a recycled row.
            findViewById<TextView>(ViewIds.rewardTitleTextView).text = when (item.name) {
                Configuration.Name.START_STATION_FULL -> context.getString(R.string.reward_taking_bike_from_full_station, productName)
                Configuration.Name.END_STATION_EMPTY -> context.getString(R.string.reward_parcking_bike_empty_station, productName)
                Configuration.Name.CURRENCY -> context.getString(R.string.reward_discount_payable_trip)
                Configuration.Name.PROMOCODE -> context.getString(R.string.reward_inviting_friend)
                Configuration.Name.START_TRIP_OVERFLOW -> context.getString(R.string.reward_taking_overflow_bike_from_full_station, productName)
                Configuration.Name.BIKE_BOOKING -> context.getString(R.string.rewards_bike_booking)
                Configuration.Name.RATE_BIKE -> context.getString(R.string.reward_rate_bike)
                Configuration.Name.TRIP_BONUS -> context.getString(R.string.reward_parking_bike_bonus_station, productName)
                else -> null
            }
            val reward = item.reward
            // VALUATION entries get a minus sign, the primary colour and the negative background;
            // every other type gets a plus sign, white text and the positive background. For
            // example, with a reward of 10, the badge shows "-" or "+" before the rewards_points
            // string formatted with 10, rendered as HTML.
            when (item.type) {
                Configuration.Type.VALUATION -> {
                    findViewById<TextView>(ViewIds.rewardPtsTextView).setHtml("-${context.getString(R.string.rewards_points, reward)}")
                    findViewById<TextView>(ViewIds.rewardPtsTextView).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    findViewById<TextView>(ViewIds.rewardPtsTextView).setBackgroundResource(R.drawable.background_rewards_negative)
                }
                else -> {
                    findViewById<TextView>(ViewIds.rewardPtsTextView).setHtml("+${context.getString(R.string.rewards_points, reward)}")

                    findViewById<TextView>(ViewIds.rewardPtsTextView).setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    findViewById<TextView>(ViewIds.rewardPtsTextView).setBackgroundResource(R.drawable.background_rewards_positive)
                }
            }


        }

    }


}
