/*
 * Shows each SelfCareQuestion as a row that displays only its title. The base RecyclerViewAdapter
 * calls createItemViewHolder to inflate one SelfCareListItemBinding per row. It then calls the
 * inner holder's bind, which fills that row's title view.
 */
package app.selfcare.trip

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.SelfCareListItemBinding

class SelfCareListAdapter : RecyclerViewAdapter<SelfCareQuestion>() {
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SelfCareListItemBinding.inflateAttached(inflater, parent, false)
        return SelfCareViewHolder(binding)
    }
    inner class SelfCareViewHolder(private val binding: SelfCareListItemBinding) :
        ItemViewHolder(binding.root) {
        override fun bind(item: SelfCareQuestion, position: Int) {
            // The title is held as a string resource id, so it is resolved through the row's
            // context on every bind.
            val name = binding.root.context.getString(item.titleRes)
            binding.titleTextView.text = name
        }
    }
}
