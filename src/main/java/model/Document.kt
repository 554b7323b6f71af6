/*
 * Holds a file's raw bytes with its id, name, MIME type and timestamps; only the expiry date may
 * be null.
 */
package model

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
)
