/*
 * Copies remote document records into their domain counterparts using named arguments, with one
 * function for the deprecated shape and one for the current shape.
 */
package app.mapper3

import sc.DeprecatedDocument as DeprecatedDocument2
import sc.Document as Document2
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents.DeprecatedDocument
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents.Document

object DocumentMapper {

    /**
     * The deprecated shape carries extension and processed flags but no timestamps, while
     * mapDocument carries expiry, creation and update times instead.
     */
    fun mapDeprecatedDocument(dto: DeprecatedDocument): DeprecatedDocument2 {
        return DeprecatedDocument2(
            id = dto.id,
            filename = dto.filename,
            mimeType = dto.mimeType,
            extension = dto.extension,
            content = dto.content,
            processed = dto.processed
        )
    }

    fun mapDocument(dto: Document): Document2 {
        return Document2(
            id = dto.id,
            filename = dto.filename,
            mimeType = dto.mimeType,
            content = dto.content,
            expiredAt = dto.expiredAt,
            createdAt = dto.createdAt,
            updatedAt = dto.updatedAt
        )
    }
}
