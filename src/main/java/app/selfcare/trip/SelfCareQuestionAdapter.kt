/*
 * Shows each SelfCareQuestion as an item with an optional icon and a title, using the horizontal
 * item layout. The base RecyclerViewAdapter inflates one SelfCareHorizontalListItemBinding per
 * holder through createItemViewHolder. The inner holder's bind then sets the picto and the title
 * text.
 */
package app.selfcare.trip

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.SelfCareHorizontalListItemBinding

class SelfCareQuestionAdapter : RecyclerViewAdapter<SelfCareQuestion>() {
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SelfCareHorizontalListItemBinding.inflateAttached(inflater, parent, false)
        return SelfCareHorizontalViewHolder(binding)
    }
    inner class SelfCareHorizontalViewHolder(private val binding: SelfCareHorizontalListItemBinding) :
        ItemViewHolder(binding.root) {
        override fun bind(item: SelfCareQuestion, position: Int) {
            // iconRes is nullable, so the image is set only when a resource id is present.
            item.iconRes?.let {
                binding.picto.setImageResource(it)
            }
            // The title resource id is turned into text through the row's context.
            val name = binding.root.context.getString(item.titleRes)
            binding.titleTextView.text = name
        }
    }
}
