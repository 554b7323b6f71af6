/*
 * Lists groupings in a RecyclerView, each row showing a title and description from the
 * group_offer_item layout, ordered by position. A click on a row's offer layout passes that view,
 * the grouping and its adapter position to the single listener set through setListener. A row
 * whose id matches selectedGroup gets the selected_offer text colour.
 */
package groups.offers

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.databinding.GroupOfferItemBinding

class GroupsAdapter : RecyclerViewAdapter<Grouping>() {

    private var listener: ((View, Grouping, Int) -> Unit)? = null
    private var selectedGroup: Grouping? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): GroupOfferViewHolder {
        return GroupOfferViewHolder(inflate(R.layout.group_offer_item, parent))
    }

    /**
     * Orders by position, ascending. For example, positions 2 and 5 give -1, so the grouping at 2
     * comes first; equal positions give 0.
     */
    override fun compareItems(lhs: Grouping, rhs: Grouping): Int {
        return when {
            lhs.position == rhs.position -> 0
            lhs.position < rhs.position -> -1
            else -> 1
        }
    }

    /**
     * Replaces any earlier listener. Until one is set, clicks do nothing.
     */
    fun setListener(listener: (View, Grouping, Int) -> Unit) {
        this.listener = listener
    }

    inner class GroupOfferViewHolder(view: View) : RecyclerViewAdapter<Grouping>.ItemViewHolder(view) {

        override fun bind(item: Grouping, position: Int) {
            with(itemView) {
                val groupLabel = groupLabel.apply {
                    text = item.title
                }
                val groupSubtitle = groupSubTitle.apply {
                    text = item.description
                }
                // The listener is read when the click happens, so a listener set after binding
                // still receives it.
                offerLayout.setOnClickListener {
                    listener?.invoke(offerLayout, item, position)
                }
                //style if selected

                selectedGroup?.apply {
                    if (this.id == item.id) {
                        groupLabel.setTextColor(ContextCompat.getColor(context, R.color.selected_offer))
                        groupSubtitle.setTextColor(ContextCompat.getColor(context, R.color.selected_offer))
                    }
                }
            }
        }

    }
}

// The views of group_offer_item, through its binding.
private val View.groupLabel get() = GroupOfferItemBinding.bind(this).titleTextView
private val View.groupSubTitle get() = GroupOfferItemBinding.bind(this).descriptionTextView
private val View.offerLayout get() = GroupOfferItemBinding.bind(this).offerLayout
