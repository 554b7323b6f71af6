package viewer

import android.content.Context
import app.util.IntentUtils
import domain.account.Document2

/** Opens a downloaded document in the viewer the device offers for its type. */
object DocumentViewer {
    fun open(context: Context, document: Document2) = IntentUtils.shareDocument(context, document)
}
