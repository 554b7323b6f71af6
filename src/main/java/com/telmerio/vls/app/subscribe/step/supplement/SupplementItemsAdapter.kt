/*
 * Shows supplement items in a list where each row has a label, description, price and, once
 * fetched, a logo image decoded from Base64 content. The adapter does not fetch logos itself.
 * Binding a row with no logo calls the logo request listener, and the owner loads the document and
 * passes it back through showLogo, which stores it on the item and rebinds that row. Logo button
 * taps go out through a second listener. Both listeners are optional and stay null until set.
 */
package com.telmerio.vls.app.subscribe.step.supplement

import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.luxembourg.R
import domain.account.Document
import app.supplement.ui.SupplementItem
import com.telmerio.vls.databinding.SupplementItemBinding
import app.utils.Formatters
import viewbinding.applyVisibility

class SupplementItemsAdapter : RecyclerViewAdapter<SupplementItem>() {

    private var logoClickListener: LogoClickListener? = null
    private var logoRequestListener: LogoRequestListener? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SupplementViewHolder {
        val view = inflate(R.layout.supplement_item, parent)
        return SupplementViewHolder(view)
    }

    fun showLogo(item: SupplementItem, document: Document) {
        // Items are matched by origin, so the first row with the same origin gets the logo; the
        // item must still be in the list, since first() needs at least one match.
        val position = findPositions { it.origin == item.origin }.first()

        getItem(position).logo = document
        notifyItemChanged(position)
    }

    inner class SupplementViewHolder(view: View) : RecyclerViewAdapter<SupplementItem>.ItemViewHolder(view) {

        override fun bind(item: SupplementItem, position: Int) {
            val supplement = item.origin
            val document = item.logo

            itemView.supplement_status.text = supplement.label

            itemView.descriptionTextView.apply {
                text = supplement.description
                // The description gives way to the logo: it is visible only while it has text and
                // no logo is loaded.
                applyVisibility(supplement.description.isNotEmpty() && document == null)
            }

            itemView.imageView.apply {
                setImageBitmap(
                    document?.getTranslations()?.getContent()?.let {
                        AndroidUtils.decodeBase64Image(
                            data = it
                        )
                    }
                )

                applyVisibility(document != null)
            }

            // The logo is not loaded yet: ask for it
            if (document == null) {
                // Once showLogo has set the logo, the rebind skips this call, so a row keeps
                // asking only while its logo is still missing, for example after a failed load.
                logoRequestListener?.onLogoRequest(item)
            }

            itemView.supplement_logo_btn.setOnClickListener {
                logoClickListener?.onLogoClick(item)
            }

            // The price shows as an extra amount: "+ " followed by the formatted basePrice.
            itemView.supplement_price.text = "+ ${Formatters.DisplayFormatters.formatCurrency(supplement.basePrice)}"
        }
    }

    fun setLogoClickListener(listener: LogoClickListener) {
        logoClickListener = listener
    }

    fun setLogoRequestListener(listener: LogoRequestListener) {
        logoRequestListener = listener
    }

    interface LogoClickListener {
        fun onLogoClick(item: SupplementItem)
    }

    interface LogoRequestListener {
        fun onLogoRequest(item: SupplementItem)
    }
}

// The item views of supplement_item, under the names the adapter reads them by.
private val View.supplement_status get() = SupplementItemBinding.bind(this).titleTextView
private val View.descriptionTextView get() = SupplementItemBinding.bind(this).descriptionTextView
private val View.imageView get() = SupplementItemBinding.bind(this).imageView
private val View.supplement_logo_btn get() = SupplementItemBinding.bind(this).detailsButton
private val View.supplement_price get() = SupplementItemBinding.bind(this).priceTextView
