/*
 * Displays AccountItem rows in a RecyclerView. Each row is inflated from the account_item layout,
 * and the holder copies the item's icon, title resource and optional subtitle into it. Items are
 * compared by their id field and take it as their item id.
 */
package account2

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.vls.ViewIds
import com.telmerio.vls.luxembourg.R
import viewbinding.applyVisibility as setVisibleOrGone

class AccountAdapter : RecyclerViewAdapter<AccountItem>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return AccountItemHolder(inflate(R.layout.account_item, parent))
    }

    /**
     * Compares by id alone, so two items with equal ids compare as 0 even if their other fields
     * differ.
     */
    override fun compareItems(lhs: AccountItem, rhs: AccountItem): Int {
        return lhs.id.compareTo(rhs.id)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    inner class AccountItemHolder(view: View) : ItemViewHolder(view) {

        override fun bind(item: AccountItem, position: Int) {
            itemView.findViewById<ImageView>(R.id.iconImageView).setImageResource(item.iconResId)
            itemView.findViewById<TextView>(R.id.titleTextView).setText(item.titleResId)
            val subtitle = itemView.findViewById<TextView>(R.id.subtitleTextView)
            // TextUtils.isEmpty is true for both null and "", so the subtitle view gets true only
            // for non-empty text. The text is assigned in every case.
            subtitle.setVisibleOrGone(!TextUtils.isEmpty(item.subtitle))
            itemView.findViewById<TextView>(R.id.subtitleTextView).text = item.subtitle
        }
    }

}
