/*
 * Shows map filters in a RecyclerView, using the base adapter's selection state to drive each
 * row's checked text and switch. Each row's stable id is its filter type's ordinal, so the list
 * should hold at most one filter per type. reverseOppositeFilter lets a caller keep two opposing
 * filters from both staying selected.
 */
package com.telmerio.vls.app.map.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.map.model.Filter
import com.telmerio.vls.luxembourg.R

class FilterAdapter(
    private val context: Context
): RecyclerViewAdapter<Filter>() {
    init {
        // Stable ids let the RecyclerView match rows across data changes by filter type.
        setHasStableIds(true)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return inflate(R.layout.filter_item, parent).run { FilterViewHolder(this) }
    }

    override fun getItemId(position: Int): Long {
        // For example, a PARKS filter gets id 1 from its ordinal; reordering Filter.Type changes
        // every id.
        return getItem(position).type.ordinal.toLong()
    }

    fun reverseOppositeFilter(filter: Filter) {
        // A filter whose opposite is itself has nothing to undo. A null opposite also passes this
        // check.
        if (filter.oppositeType != filter.type) {
            val position = indexOfFirst { it.type == filter.oppositeType }
            if (isSelected(position)) {
                deselectPosition(position)
            }
        }
    }

    inner class FilterViewHolder(
        view: View
    ) : ItemViewHolder(view) {
        override fun bind(item: Filter, position: Int) = with(itemView) {
            this.findViewById<CheckedTextView>(R.id.nameTextView)
                .setText(item.name)

            this.findViewById<ImageView>(R.id.imageView)
                .setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, item.imageResId))

            val isSelected = isSelected(position)

            // The label and the switch both mirror the same selection flag, so a rebind always
            // brings them back in step.
            this.findViewById<CheckedTextView>(R.id.nameTextView)
                .isChecked = isSelected

            this.findViewById<SwitchCompat>(R.id.enableSwitch)
                .isChecked = isSelected
        }
    }
}
