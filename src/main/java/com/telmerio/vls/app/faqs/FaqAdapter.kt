/*
 * Binds a list of FAQ entries to rows inflated from the faq_item layout.
 */
package com.telmerio.vls.app.faqs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R

class FaqAdapter : RecyclerViewAdapter<Faq>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = inflate(R.layout.faq_item, parent)
        return FaqViewHolder(view)
    }

    inner class FaqViewHolder(view: View) : ItemViewHolder(view) {
        /**
         * Shows the question of the item's first content entry. An item with no contents gets null
         * text, which clears the view instead of keeping a recycled row's old question.
         */
        override fun bind(item: Faq, position: Int) {
            val contentFaq = item.contents.firstOrNull()
            val answer = itemView.findViewById<TextView>(ViewIds.faqQuestion)
            answer.text = contentFaq?.question
        }
    }
}
