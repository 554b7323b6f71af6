/*
 * Shows a list of route instructions, one row per Instruction. Each bind looks up the row's views
 * and fills them from InstructionFormatter: a distance caption, a manoeuvre icon, a road-type icon
 * and HTML instruction text.
 */
package app.itinerary.inject

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter.ItemViewHolder
import com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction
import com.telmerio.vls.ViewIds
import com.telmerio.vls.luxembourg.R
import viewbinding.applyVisibility
import viewbinding.setHtml

class ItineraryInstructionAdapter : RecyclerViewAdapter<Instruction>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return InstructionViewHolder(inflate(R.layout.itinerary_instruction_item, parent))
    }

    inner class InstructionViewHolder(view: View) : ItemViewHolder(view) {
        override fun bind(item: Instruction, position: Int) {
            // The distance text is set on every bind, even when the visibility step below hides
            // it.
            itemView.findViewById<TextView>(R.id.previousDistanceTextView).text =
                itemView.context.getString(
                    R.string.itinerary_instruction_distance,
                    item.distanceFromPrevious
                )
            itemView.findViewById<AppCompatImageView>(R.id.typeImageView)
                .setImageResource(InstructionFormatter.instructionIcon(item.type))
            itemView.findViewById<AppCompatImageView>(R.id.roadTypeImageView)
                .setImageResource(InstructionFormatter.roadTypeIcon(item.roadType))
            // setHtml is needed because instructionText may contain <b> tags around road and
            // bike-station names.
            itemView.findViewById<TextView>(R.id.instructionTextView).setHtml(
                InstructionFormatter.instructionText(
                    itemView.context,
                    item
                )
            )
            // Visibility is driven by distanceFromPrevious being above zero, so a zero distance is
            // handled differently from a positive one.
            itemView.findViewById<TextView>(R.id.previousDistanceTextView)
                .applyVisibility(
                    item.distanceFromPrevious > 0
                )
        }
    }
}
