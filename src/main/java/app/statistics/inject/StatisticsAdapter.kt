/*
 * Drives a single-selection list of statistics buttons, one per type, starting with trips-duration
 * and trips-number items that have no value. Statistics entries are matched to items by each
 * type's apiType. Their periodTotal becomes the shown value, and the selected position is kept
 * across updates. Type ordinals give both stable ids and sort order.
 */
package app.statistics.inject

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.extensions.inflateView
import androidx.appcompat.content.res.AppCompatResources as DrawableUtils
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.app.statistics.StatisticsItem
import com.telmerio.vls.luxembourg.R
import viewbinding.applyVisibility

internal class StatisticsAdapter : RecyclerViewAdapter<StatisticsItem>() {

    /**
     * When true, bind shows no value text. It is changed only through setHideValues, which rebinds
     * every row.
     */
    private var hideValues = false

    init {
        setSelectionMode(SelectionMode.SINGLE)

        setItems(listOf(
                StatisticsItem(StatisticsItem.Type.TRIPS_DURATION, null),
                StatisticsItem(StatisticsItem.Type.TRIPS_NUMBER, null)
        ))
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            StatisticsViewHolder(parent.inflateView(R.layout.statistics_button_item, false))


    override fun setItems(items: List<StatisticsItem>?) {
        // Keeps only the first item of each type, so two TRIPS_DURATION items become one; a null
        // list is passed on as null.
        super.setItems(items?.distinctBy { it.itemType })
    }

    fun setHideValues(hideValues: Boolean) {
        this.hideValues = hideValues
        notifyDataSetChanged()
    }

    fun updateStatistics(statistics: List<Statistics>?) {
        var remaining = statistics ?: emptyList()

        // Remembered because setItems replaces the list; the selection is restored by position
        // after the rebuild.
        val prevSelected = getFirstSelectedPosition()
        // Each statistic is consumed by the first item whose type matches it
        setItems(getItems().map {
            val type = it.itemType
            // All entries of this type leave remaining, but only the first one's periodTotal is
            // used. With duration totals 5 and 7 and a number total 3, the duration item gets 5,
            // the 7 is dropped and the number item gets 3.
            val (matching, other) = remaining.partition { stat -> stat.statsType == type.apiType }
            remaining = other
            StatisticsItem(type, matching.firstOrNull()?.periodTotal)
        })
        selectPosition(prevSelected)
    }

    val selectedType: StatisticsItem.Type
        get() = getSelectedItem().itemType

    /**
     * Ordinals are unique per item because setItems drops duplicate types, which gives each row a
     * stable id.
     */
    override fun getItemId(position: Int): Long = getItem(position).itemType.ordinal.toLong()

    override fun compareItems(lhs: StatisticsItem, rhs: StatisticsItem): Int = lhs.itemType.ordinal.compareTo(rhs.itemType.ordinal)

    inner class StatisticsViewHolder(view: View) : ItemViewHolder(view) {
        private val iconView: AppCompatImageView = view.findViewById(ViewIds.statisticsIcon)
        private val titleView: TextView = view.findViewById(ViewIds.statisticsTitle)
        private val valueView: TextView = view.findViewById(ViewIds.statisticsValue)
        private val unitTextView: TextView = view.findViewById(ViewIds.statisticsUnit)

        override fun bind(item: StatisticsItem, position: Int) {
            val (type, itemValue) = item
            var value: Int? = itemValue

            itemView.isSelected = isSelected(position)
            iconView.setImageDrawable(DrawableUtils.getDrawable(itemView.context, type.iconRes))
            titleView.setText(type.titleRes)

            if (hideValues) {
                value = null
            }

            valueView.text = value?.toString()
            val unitRes: Int? = type.unit?.unitRes
            unitRes?.let { unitTextView.setText(it) }
            // For types without a unit the view is hidden, so unit text left over from a reused
            // row is not shown.
            unitTextView.applyVisibility(unitRes != null)
        }
    }
}
