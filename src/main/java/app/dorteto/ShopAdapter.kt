/*
 * Lists shops in a RecyclerView, one row per shop with a radio button, the name and address, and
 * an info button. The base adapter supplies the items and the selection state. Taps on the info
 * button go to a callback that the owner registers.
 */
package app.dorteto

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R
import app.extensions.appendJoined
import app.extensions.appendLine

class ShopAdapter : RecyclerViewAdapter<Shop>() {

    /**
     * When this is null, taps on the info button do nothing, because of the safe call at
     * invocation.
     */
    private var onShopClick: ((Shop, Int) -> Unit)? = null

    fun setOnShopClickListener(listener: ((Shop, Int) -> Unit)?) {
        onShopClick = listener
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
        return ShopViewHolder(inflate(R.layout.shop_item, parent))
    }

    inner class ShopViewHolder(view: View) : ItemViewHolder(view) {
        override fun bind(item: Shop, position: Int) {
            // The checked state is set again on every bind, so a recycled row never keeps another
            // shop's check.
            itemView.findViewById<RadioButton>(ViewIds.shopRadioButton).isChecked = isSelected(position)

            // This joins the address parts with ", " into one line, and gives null when the shop
            // has no address.
            val address = item.address?.let {
                StringBuilder().appendJoined(
                    *arrayOf<CharSequence?>(it.street, it.complement, it.zipCode, it.city, it.country),
                    delimiter = ", ", allRequired = false
                )
            }

            itemView.findViewById<TextView>(ViewIds.shopInfoText).text =
                StringBuilder().appendLine(item.name).appendLine(address)
            // The listener is set on each bind so it captures this row's shop and position.
            itemView.findViewById<ImageButton>(ViewIds.shopInfosButton).setOnClickListener {
                onShopClick?.invoke(item, position)
            }
        }
    }
}
