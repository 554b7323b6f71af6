/*
 * Shows a fixed list of CGAU terms in a RecyclerView. Each row is inflated from CgauItemBinding,
 * titled from the terms' type and version, and forwards taps to the callback.
 */
package cgau

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import com.telmerio.vls.databinding.CgauItemBinding
import com.telmerio.vls.luxembourg.R

/** The terms of sale, one row each; a tap hands the row's terms to onClick. */
class CgauAdapter(
    private val items: List<CGAU>,
    private val onClick: (CGAU) -> Unit
) : RecyclerView.Adapter<CgauAdapter.Holder>() {

    class Holder(val binding: CgauItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CgauItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val cgau = items[position]
        // The string resource gets the type's enum name and the version as its two format
        // arguments.
        holder.binding.titleTextView.text =
            holder.itemView.context.getString(R.string.cgau_item_title, cgau.type.name, cgau.version)
        // A new listener is set on every bind, so a recycled row always reports the item now bound
        // to it.
        holder.itemView.setOnClickListener { onClick(cgau) }
    }
}
