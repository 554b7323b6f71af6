/*
 * Binds attachments to RecyclerView rows that show a preview image, the file name and the
 * formatted size. It can also sum the sizes of all current items so callers can read the combined
 * size.
 */
package app.reclamation

import android.net.Uri
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.uri.UriFileNames
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R

/**
 * Adapter for Attachment data
 */
class AttachmentAdapter : RecyclerViewAdapter<Attachment>() {
    /**
     * Accumulates the total in a Long, and an empty list gives 0.
     */
    fun totalFileSize(): Long {
        var totalSize: Long = 0
        for (attachment in getItems()) {
            totalSize += attachment.size.toLong()
        }
        return totalSize
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        return AttachmentViewHolder(inflate(R.layout.attachment_item, parent))
    }

    /**
     * ViewHolder for Attachment
     */
    inner class AttachmentViewHolder(view: View) : ItemViewHolder(view) {
        /**
         * The preview image and the file name both come from the item's uri string. The size text
         * uses the platform's human-readable byte formatting for the current locale.
         */
        public override fun bind(item: Attachment, position: Int) {
            val context = itemView.context
            val uri = Uri.parse(item.uri)
            itemView.findViewById<ImageView>(ViewIds.attachmentImage).setImageURI(uri)
            itemView.findViewById<TextView>(ViewIds.attachmentName)
                    .text = UriFileNames.getFileName(context, uri)
            itemView.findViewById<TextView>(ViewIds.attachmentSize)
                    .text = Formatter.formatFileSize(context, item.size.toLong())
        }
    }
}
