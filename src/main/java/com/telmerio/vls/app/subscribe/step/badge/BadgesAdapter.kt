/*
 * Renders each BadgeItem as a card with name, description, logo and price, and raises the selected
 * card's elevation. Logos load lazily: binding an item without a logo asks the listener for it,
 * and showLogo later stores the document on the matching item and rebinds it.
 */
package com.telmerio.vls.app.subscribe.step.badge

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import app.utils.Formatters
import badge.BadgeItem
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeActivity
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R
import domain.account.Document
import viewbinding.applyVisibility

class BadgesAdapter :
    RecyclerViewAdapter<BadgeItem>() {

    interface OnLoadImageListener {
        fun onLogoMissing(badge: Badge)
    }

    /**
     * With no listener set, missing logos are never requested and the cards stay without an image.
     */
    private var listener: OnLoadImageListener? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val view = inflate(R.layout.badge_item, parent)
        return BadgeViewHolder(view)
    }

    inner class BadgeViewHolder(view: View) :
        ItemViewHolder(view) {

        override fun bind(item: BadgeItem, position: Int) {
            with(itemView) {

                val badge = item.badge
                val logo = item.logo

                findViewById<TextView>(ViewIds.nameTextView).text = badge.name
                findViewById<TextView>(ViewIds.descriptionTextView).text = badge.description
                // The translation content is decoded from base64. If any link in the chain is
                // null, setImageBitmap(null) clears the image a recycled holder may still be
                // showing.
                findViewById<ImageView>(ViewIds.logoButton)
                    .setImageBitmap(
                        logo?.getTranslations()?.getContent()?.let {
                            AndroidUtils.decodeBase64Image(it)
                        }
                    )

                findViewById<TextView>(ViewIds.badgePrice).text =
                    Formatters.DisplayFormatters.formatCurrency(badge.amountReedit)
                // The price is visible only when the item view's context is a ChangeBadgeActivity.
                findViewById<TextView>(ViewIds.badgePrice).applyVisibility(
                    context is ChangeBadgeActivity
                )

                // Ask for the logo of badges that don't have one yet
                if (logo == null) {
                    // Fires on every bind while the logo is null, so a card scrolled back into
                    // view may ask again before the first load returns.
                    listener?.onLogoMissing(badge)
                }

                // The selected card uses the focus elevation; every other card uses the normal
                // elevation.
                ViewCompat.setElevation(findViewById<CardView>(ViewIds.badgeCardView), resources.getDimension(
                    if (isSelected(position)) R.dimen.badge_item_elevation_focus
                    else R.dimen.badge_item_elevation
                ))
            }
        }
    }

    fun showLogo(badge: Badge, document: Document) {
        // Items are matched by Badge equality, and only the first match is updated.
        val pos = indexOfFirst { it.badge == badge }
        getItem(pos).logo = document

        // Rebinding decodes the new logo and stops further requests for this item.
        notifyItemChanged(pos)
    }

    fun setOnLoadImageListener(listener: OnLoadImageListener) {
        this.listener = listener
    }
}
