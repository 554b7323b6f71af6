/*
 * Single entry for opening a document, handing it to IntentUtils.shareDocument with the given
 * context.
 */
package viewer

import android.content.Context
import app.util.IntentUtils
import domain.account.Document

/** Opens a downloaded document in the viewer the device offers for its type. */
object DocumentViewer {
    fun open(context: Context, document: Document) = IntentUtils.shareDocument(context, document)
}
