/*
 * Recycler adapter that lists a shop's business hours, one row per BusinessHour, and compares rows
 * by day of week. Each row shows the formatted day plus morning and afternoon ranges as start-end
 * text. A closed day overwrites the morning text with the closed label.
 */
package app.solnerio

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.shops.BusinessHour
import com.telmerio.vls.databinding.SolneRioItemBinding
import com.telmerio.vls.luxembourg.R
import app.utils.Formatters
import org.threeten.bp.LocalTime

class SolneRioAdapter : RecyclerViewAdapter<BusinessHour>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = SolneRioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SolneRioViewHolder(binding)
    }

    override fun compareItems(lhs: BusinessHour, rhs: BusinessHour): Int {
        return lhs.dayOfWeek.compareTo(rhs.dayOfWeek)
    }

    inner class SolneRioViewHolder(private val binding: SolneRioItemBinding) : RecyclerViewAdapter<BusinessHour>.ItemViewHolder(binding.root) {

        private fun bindTimeRange(view: TextView, timeRange: Pair<LocalTime, LocalTime>?) {
            // A null range sets the text to null, which also clears any value left over from a
            // recycled row.
            view.text = timeRange?.let {
                String.format("%s-%s", Formatters.DisplayFormatters.formatTime(timeRange.first), Formatters.DisplayFormatters.formatTime(it.second))
            }
        }

        override fun bind(item: BusinessHour, position: Int) {
            binding.dayOfWeekTextView.text = Formatters.DisplayFormatters.formatDayOfWeek(item.dayOfWeek)

            bindTimeRange(binding.morningTextView, item.morning)
            bindTimeRange(binding.afternoonTextView, item.afternoon)

            // Runs after the ranges are bound, so the closed label replaces the morning text while
            // the afternoon range stays as bound.
            if (item.closed) {
                binding.morningTextView.setText(R.string.shop_closed)
            }
        }
    }
}
