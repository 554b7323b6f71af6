/*
 * Binds ProofItem rows in a RecyclerView and reports button taps to three optional listeners.
 * Attach and remove taps record the tapped position before calling their listener. A later
 * attachDocument or clearAttachment call then updates the item at that recorded position,
 * refreshes that row and resets the position to NO_POSITION. Each bind shows the attachment's
 * display name, read from the content resolver when it returns a row and from the Attachment
 * otherwise, and hides the attachment area and preview when there is no attachment.
 */
package draravex

import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R
import sc.DeprecatedDocument as DeprecatedDocument2

class ProofAdapter : RecyclerViewAdapter<ProofItem>() {

    /**
     * Listeners stay null until their setters run; before that, a tap only records the attach or
     * remove position.
     */
    private var clickListener: ProofClickListener? = null

    private var actionListener: ProofActionListener? = null

    private var selectListener: ProofSelectListener? = null

    // Item whose attach button was clicked last, waiting for its document
    private var attachmentPosition = RecyclerView.NO_POSITION

    // Item whose remove button was clicked last, waiting to be cleared
    private var removePosition = RecyclerView.NO_POSITION

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ProofViewHolder {
        val view = inflate(R.layout.proof_item, parent, false)
        return ProofViewHolder(view)
    }

    /**
     * Applies the result to the item at the last attach position. For example, after an attach tap
     * on row 2, this sets row 2's attachment and document, redraws row 2 and resets
     * attachmentPosition. When getItemOrNull returns null, nothing changes and the recorded
     * position is kept.
     */
    fun attachDocument(attachment: Attachment, document: DeprecatedDocument2) {
        val position = attachmentPosition
        this.getItemOrNull(position)?.let {
            it.attachment = attachment
            it.document = document
            notifyItemChanged(position)
            this.attachmentPosition = RecyclerView.NO_POSITION
        }
    }

    /**
     * Mirrors attachDocument for the position of the last remove tap, setting both fields back to
     * null so the next bind hides the attachment area and the preview.
     */
    fun clearAttachment() {
        val position = removePosition
        this.getItemOrNull(position)?.let {
            it.attachment = null
            it.document = null
            notifyItemChanged(position)
            this.removePosition = RecyclerView.NO_POSITION
        }
    }

    fun setClickListener(listener: ProofClickListener) {
        this.clickListener = listener
    }

    fun setSelectListener(listener: ProofSelectListener) {
        this.selectListener = listener
    }

    fun setActionListener(listener: ProofActionListener) {
        this.actionListener = listener
    }

    inner class ProofViewHolder(itemView: View) : ItemViewHolder(itemView) {
        /**
         * Both branches below set the visibility of the attachment layout, the preview and the
         * model button, because a recycled row view keeps whatever the previous item left. The
         * click lambdas capture the position passed to this bind.
         */
        override fun bind(item: ProofItem, position: Int) {
            with(itemView) {
                findViewById<TextView>(ViewIds.proofName).text = item.proof.name
                itemView.findViewById<TextView>(ViewIds.attachButton).setOnClickListener {
                    this@ProofAdapter.attachmentPosition = position
                    clickListener?.onClick(item, position)
                }
                itemView.findViewById<ImageView>(ViewIds.previewButton).setOnClickListener {
                    // The dialog previews the attachment's URI, or shows an empty image when the
                    // item has no attachment.
                    val preview = ImageView(itemView.context)
                    item.attachment?.also {
                        preview.setImageURI(Uri.parse(it.uri))
                    } ?: kotlin.run { preview.setImageURI(null) }
                    VLSDialog.Builder(itemView.context)
                            .setTitle(item.proof.name)
                            .setContentView(preview)
                            .setNegativeButton(R.string.ok)
                            .show()
                }
                findViewById<ImageView>(ViewIds.removeButton).setOnClickListener {
                    this@ProofAdapter.removePosition = position
                    actionListener?.onAction(item, position)
                }

                item.attachment?.also { attachment ->
                    val uri = Uri.parse(attachment.uri)
                    // The preview button is shown only while the item has an attachment.
                    itemView.findViewById<ImageView>(ViewIds.previewButton).visibility = View.VISIBLE
                    // Queries the URI for its display name. A null cursor, or one with no row,
                    // falls back to the Attachment's own name, and the cursor is closed on both
                    // paths.
                    val cursor = itemView.context.contentResolver
                            .query(uri, null, null, null, null)
                    if (cursor != null && cursor.moveToNext()) {
                        val displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        cursor.close()
                        findViewById<TextView>(ViewIds.attachmentName).text = displayName
                    } else {
                        cursor?.close()
                        findViewById<TextView>(ViewIds.attachmentName).text = attachment.name
                    }
                    findViewById<RelativeLayout>(ViewIds.attachmentLayout).visibility = View.VISIBLE
                } ?: kotlin.run {
                    itemView.findViewById<RelativeLayout>(ViewIds.attachmentLayout).visibility = View.GONE
                    itemView.findViewById<ImageView>(ViewIds.previewButton).visibility = View.GONE
                }

                when {
                    // The model button is shown only for proofs with a modelId, and only then does
                    // it get a listener that reports to selectListener.
                    item.proof.modelId == null -> {
                        itemView.findViewById<TextView>(ViewIds.modelButton).visibility = View.GONE
                    }
                    else -> {
                        itemView.findViewById<TextView>(ViewIds.modelButton).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(ViewIds.modelButton).setOnClickListener {
                            selectListener?.onSelect(item, position)
                        }
                    }
                }
            }
        }

    }

    /**
     * Each of the three listener interfaces receives the tapped item and the position it was bound
     * at.
     */
    interface ProofClickListener {
        fun onClick(item: ProofItem, position: Int)
    }

    interface ProofSelectListener {
        fun onSelect(item: ProofItem, position: Int)
    }

    interface ProofActionListener {
        fun onAction(item: ProofItem, position: Int)
    }
}
