/*
 * Renders station events in a RecyclerView list: each row is inflated from station_event_item and
 * bound to the title and description of the item's content.
 */
package com.telmerio.vls.app.gartemex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.vls.ViewIds
import com.telmerio.vls.luxembourg.R
import app.gartemex.DisplayableEvent2 as StationEvent

class GarteMexAdapter : RecyclerViewAdapter<StationEvent>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        return EventViewHolder(inflate(R.layout.station_event_item, parent))
    }

    inner class EventViewHolder(view: View) : ItemViewHolder(view) {
        override fun bind(item: StationEvent, position: Int) {
            item.content.run {
                // Views are looked up again on every bind rather than kept in the holder.
                itemView.findViewById<TextView>(R.id.titleTextView).text = title
                itemView.findViewById<TextView>(R.id.descriptionTextView).text = description
            }
        }
    }
}
