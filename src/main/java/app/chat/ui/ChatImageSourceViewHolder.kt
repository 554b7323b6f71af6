/*
 * Binds one image-source choice to a row view: the item's drawable and string resources fill the
 * icon and label, and the icon is tinted with a shared color. The nested open factory builds
 * holders, so a subclass can supply a different holder type.
 */
package app.chat.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import chatui.ChatColors
import chatui.ChatIds
import com.salesforce.android.chat.ui.internal.dialog.ChatImageSourceAdapter
import com.salesforce.android.service.common.ui.views.SalesforceTextView

open class ChatImageSourceViewHolder(open val view: View) {

    open fun bind(item: ChatImageSourceAdapter.Source) {
        view.context.apply {
            val logo = ContextCompat.getDrawable(this, item.c())
            val tint = ContextCompat.getColor(this, ChatColors.imageSourceIconTint)
            val text = getString(item.d())
            view.findViewById<AppCompatImageView>(ChatIds.imageSourceIcon).setImageDrawable(logo)
            // ColorStateList.valueOf builds a list holding a single color, so the icon shows the
            // same tint in every view state.
            view.findViewById<AppCompatImageView>(ChatIds.imageSourceIcon).imageTintList = ColorStateList.valueOf(tint)
            view.findViewById<SalesforceTextView>(ChatIds.imageSourceLabel).text = text
        }
    }

    open class ChatImageSourceViewHolderFactory {

        open fun create(view: View): ChatImageSourceViewHolder {
            return ChatImageSourceViewHolder(view)
        }
    }
}
