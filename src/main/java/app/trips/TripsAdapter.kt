/*
 * Shows trips in a sectioned list. compareItems gives the order of trips. The item holder fills
 * one trip row, choosing a time-only or a dated layout from the section id. The section holder
 * shows each section's title. Reward points appear only when the rewards feature is on, read
 * through the AppBehavior passed in.
 */
package app.trips

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SectionedRecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.vls.ViewIds
import com.telmerio.vls.luxembourg.R
import app.ui.list.ExpandableItem
import app.utils.Formatters
import viewbinding.applyVisibility
import viewbinding.setHtml

class TripsAdapter(val behavior: AppBehavior) :
    SectionedRecyclerViewAdapter<Trip>() {

    // Newest trips first, trips without a start date last
    override fun compareItems(lhs: Trip, rhs: Trip): Int {
        return when {
            // Comparing rhs against lhs gives descending order. For lhs 10:00 and rhs 12:00 the
            // result is positive, so the 12:00 trip comes first.
            rhs.startDateTime != null && lhs.startDateTime != null ->
                rhs.startDateTime!!.compareTo(lhs.startDateTime!!)
            rhs.startDateTime == null && lhs.startDateTime == null -> 0
            // Only rhs has a date here, so lhs sorts after it. The else case mirrors this: a dated
            // lhs and an undated rhs give -1.
            rhs.startDateTime != null -> 1
            else -> -1
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        return TripViewHolder(inflate(R.layout.trip_item, parent))
    }

    override fun createSectionViewHolder(parent: ViewGroup, viewType: Int): TripSectionViewHolder {
        return TripSectionViewHolder(inflate(R.layout.section_item, parent))
    }

    inner class TripViewHolder(view: View) : ItemViewHolder(view) {

        override fun bindItem(item: Trip, position: Int, section: ExpandableItem) {

            // Sections with id 0 or 1 show only clock times, and every other section shows a date.
            // Each branch sets both views' visibility because a holder may be bound to rows of
            // either kind.
            when (section.id) {
                0, 1 -> {
                    //time only
                    itemView.findViewById<TextView>(R.id.tripDateTextView).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tripStartTimeTextView).visibility = View.VISIBLE
                    // The "HH'h'mm" pattern turns 14:05 into 14h05. A null start time leaves the
                    // text null.
                    itemView.findViewById<TextView>(R.id.tripStartTimeTextView).text =
                        item.startDateTime?.let { Formatters.DisplayFormatters.formatTimeOfDate(it, "HH'h'mm") }
                    // In these sections the second time view shows the end time. The other branch
                    // puts the start time there instead.
                    itemView.findViewById<TextView>(R.id.tripTimeTextView).text =
                        item.endDateTime?.let { Formatters.DisplayFormatters.formatTimeOfDate(it, "HH'h'mm") }
                }
                else -> {
                    itemView.findViewById<TextView>(R.id.tripStartTimeTextView).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tripDateTextView).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tripDateTextView).text =
                        item.startDateTime?.let { Formatters.DisplayFormatters.formatDateDefault(it, "dd.MM.yy") }
                    itemView.findViewById<TextView>(R.id.tripTimeTextView).text =
                        item.startDateTime?.let { Formatters.DisplayFormatters.formatTimeOfDate(it, "HH'h'mm") }
                }
            }

            // A null duration sets the text to null, so no value is carried over from an earlier
            // binding.
            itemView.findViewById<TextView>(R.id.tripDurationTextView).text =
                item.duration?.let {
                    itemView.context.getString(R.string.duration, it)
                }

            // A discount of null or exactly 0.0 shows the full price. Any other value, even a
            // negative one, shows the reduced price.
            if (item.discount == null || item.discount == 0.0) {
                itemView.findViewById<TextView>(R.id.tripPriceTextView).text =
                    Formatters.DisplayFormatters.formatCurrency(item.price)
            } else {
                itemView.findViewById<TextView>(R.id.tripPriceTextView).text =
                    Formatters.DisplayFormatters.formatCurrency(item.reducedPrice)
            }

            bindRewards(item)
        }

        private fun bindRewards(item: Trip) {
            // Rewards need the feature flag and both counts. If either count is null, both reward
            // views are hidden.
            if (behavior.contract.features.isRewardsEnabled && item.rewardsEarned != null && item.rewardsSpent != null) {
                val rewardEarned = item.rewardsEarned!!
                val rewardSpent = item.rewardsSpent!!
                // Net points: earned 5 and spent 8 give -3, while earned 8 and spent 3 give 5.
                val rewardPoints = rewardEarned - rewardSpent
                when {
                    rewardPoints < 0 -> {
                        itemView.findViewById<TextView>(R.id.rewardsEarnedPointsTextView).apply {
                            // Negative totals get the primary color and the negative background.
                            // No sign is prepended here, unlike the other branch.
                            setHtml(itemView.context.getString(R.string.rewards_points, rewardPoints))
                            setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                            setBackgroundResource(R.drawable.background_rewards_negative)
                        }
                    }
                    else -> {
                        itemView.findViewById<TextView>(R.id.rewardsEarnedPointsTextView).apply {
                            // Zero and positive totals get an explicit leading plus, so a net of 5
                            // shows with a "+" in front, in white on the positive background.
                            setHtml(
                                "+${itemView.context.getString(R.string.rewards_points, rewardPoints)}"
                            )
                            setTextColor(ContextCompat.getColor(itemView.context, android.R.color.white))
                            setBackgroundResource(R.drawable.background_rewards_positive)
                        }
                    }
                }
                // A net of zero hides the earned view even though it has been styled. The spent
                // view shows only when something was spent, and its text is not set here.
                itemView.findViewById<TextView>(R.id.rewardsEarnedPointsTextView).applyVisibility(rewardPoints != 0)
                itemView.findViewById<TextView>(R.id.rewardsSpentPointsTextView).applyVisibility(rewardSpent > 0)
            } else {
                itemView.findViewById<TextView>(R.id.rewardsSpentPointsTextView).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.rewardsEarnedPointsTextView).visibility = View.GONE
            }
        }
    }

    inner class TripSectionViewHolder(view: View) : SectionViewHolder(view) {
        override fun bindSection(section: ExpandableItem) {
            itemView.findViewById<TextView>(R.id.textView).text = section.title
        }
    }
}
