/*
 * Lists attachments as rows showing each name with a delete icon, and forwards a tap on that icon
 * to an optional callback with the icon view, the attachment and its position. When there are no
 * items it shows a placeholder row with a no-document message. getTotalSize adds up the sizes of
 * every attachment held. The callback can be replaced or cleared with null at any time, and rows
 * bound earlier use whichever callback is set when tapped.
 */
package selfcare.attachment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.vls.databinding.EmptyItemBinding
import com.telmerio.vls.databinding.SelfCareJoinItemBinding
import com.telmerio.vls.luxembourg.R

class SelfCareAttachmentAdapter : RecyclerViewAdapter<Attachment>() {

    /**
     * Null means delete taps do nothing.
     */
    private var itemClickListener: ((View, Attachment, Int) -> Unit)? = null

    fun setDeleteClickListener(itemClickListener: ((View, Attachment, Int) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Sums sizes over all the items, not only the visible items, so the total covers every attachment
     * added; an empty list gives 0.
     */
    fun getTotalSize(): Long {
        var totalSize = 0L
        for (item in getItems()) {
            totalSize += item.size
        }
        return totalSize
    }

    inner class AttachmentViewHolder(private val binding: SelfCareJoinItemBinding) :
        ItemViewHolder(binding.root) {
        override fun bind(item: Attachment, position: Int) {
            binding.titleTextView.text = item.name
            // Bind sets a fresh listener each time, so a recycled row reports the item it now
            // shows, not the one it showed before.
            binding.deleteItemImage.setOnClickListener {
                itemClickListener?.invoke(binding.deleteItemImage, item, position)
            }
        }
    }

    /**
     * The placeholder text is set here at inflation, so every empty-state row shows the same
     * message.
     */
    override fun createEmptyViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        return EmptyViewHolder(EmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
            it.textView.text = it.root.context.getString(R.string.self_care_deposit_join_no_document)
        }.root)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        return AttachmentViewHolder(SelfCareJoinItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
