/*
 * Shows each defect type as a row holding one text view with its cdrCode, and exposes the
 * adapter's single selection as a nullable item.
 */
package tripdefects

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.vls.databinding.DefectItemBinding
import com.telmerio.vls.luxembourg.R
import defects.DefectType as DefectType2

/**
 * The defect types of a bike, one row each; a selected row is shown activated.
 */
class DefectsAdapter : RecyclerViewAdapter<DefectType2>() {

    val hasSelection: Boolean
        get() = getSelectedCount() > 0

    /**
     * Null when nothing is selected, so getSelectedItem is reached only when there is a selection.
     */
    val selectedItem: DefectType2?
        get() = if (hasSelection) getSelectedItem() else null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): DefectViewHolder =
        DefectViewHolder(inflate(R.layout.defect_item, parent))

    inner class DefectViewHolder(view: View) : ItemViewHolder(view) {
        override fun bind(item: DefectType2, position: Int) {
            val binding = DefectItemBinding.bind(itemView)
            // A recycled holder keeps its earlier views, so clearing first leaves exactly one text
            // view per row.
            binding.defectLayout.removeAllViews()
            binding.defectLayout.addView(TextView(itemView.context).apply { text = item.cdrCode })
            itemView.isActivated = isSelected(position)
        }
    }
}
