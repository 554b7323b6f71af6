/*
 * Holds a document whose fields are all required except expiredAt; equals compares content by
 * array reference.
 */
package sc

import java.util.Date
import java.util.UUID

data class Document(
    val id: UUID,
    val filename: String,
    val mimeType: String,
    val content: ByteArray,
    val expiredAt: Date?,
    val createdAt: Date,
    val updatedAt: Date
) {
}
