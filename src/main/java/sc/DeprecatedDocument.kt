/*
 * Holds a document record in which every field except id may be null.
 */
package sc

import java.util.UUID

data class DeprecatedDocument(
    val id: UUID,
    val filename: String?,
    val mimeType: String?,
    val extension: String?,
    val content: ByteArray?,
    val processed: Boolean?
)
