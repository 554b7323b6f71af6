/*
 * Moves mail and complaint data between domain models and the remote API. Complaint types are
 * translated by an exhaustive when. Attachments are read from a content Uri into memory by
 * createAttachment, and later wrapped as multipart form parts. toMailBody and toAttachmentPartList
 * build those parts under the field names "attachments" and "attachment" respectively.
 */
package app.mapper3

import android.content.Context
import android.net.Uri
import app.mail.MailBody as MailBody2
import app.uri.UriFileNames
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.email.ComplaintType
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.email.MailBody
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.cyclocity.vls.domain.model.email.ComplaintType as DomainComplaintType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

object EmailMapper {

    fun mapComplaintType(model: DomainComplaintType): ComplaintType {
        return when (model) {
            DomainComplaintType.TRIP -> ComplaintType.TRIP
            DomainComplaintType.SUBSCRIPTION -> ComplaintType.SUBSCRIPTION
            DomainComplaintType.PAYMENT -> ComplaintType.PAYMENT
            // PARK maps to PARKING; because the when has no else branch, any new domain value must
            // be added here before this compiles.
            DomainComplaintType.PARK -> ComplaintType.PARKING
        }
    }

    fun toMailBody(model: MailBody2): MailBody {
        return MailBody(
            message = model.message,
            attachments = toAttachmentsPartList(model.attachments)
        )
    }

    fun createAttachment(context: Context, uri: Uri, mimeType: String?): Attachment {
        val name = UriFileNames.getFileName(context, uri)
        val inputStream = context.contentResolver.openInputStream(uri)
        // The whole stream is read, so data holds the full file. A null stream gives size 0 and
        // an empty array.
        val data = inputStream?.readBytes() ?: ByteArray(0)
        val size = data.size
        return Attachment(
            name = name,
            uri = uri.toString(),
            mimeType = mimeType,
            size = size,
            data = data
        )
    }

    private fun toAttachmentsPartList(model: List<Attachment>): List<MultipartBody.Part> {
        return model.map {
            // Each attachment's bytes become a body typed multipart/form-data, which is then
            // wrapped as a form part with the attachment's name as its filename.
            val body = it.data.toRequestBody("multipart/form-data".toMediaType())
            MultipartBody.Part.createFormData("attachments", it.name, body)
        }
    }

    fun toAttachmentPartList(model: List<Attachment>): List<MultipartBody.Part> {
        return model.map {
            val body = it.data.toRequestBody("multipart/form-data".toMediaType())
            // Same as toAttachmentsPartList, except that the part field name is the singular
            // "attachment".
            MultipartBody.Part.createFormData("attachment", it.name, body)
        }
    }
}
