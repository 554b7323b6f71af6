/*
 * Copies documents between the domain model and the local Document row, value for value, in both
 * directions.
 */
package app.mapper2

import model.Document as DocumentEntity
import sc.Document

/**
 * Maps documents between the domain model and the rows of the local Document table, field for
 * field.
 */
object DocumentModelMapper {

    /**
     * All seven arguments are positional and must follow the constructor's parameter order.
     */
    fun toDomain(entity: DocumentEntity): Document = Document(
        entity.id, entity.filename, entity.mimeType, entity.content, entity.expiredAt, entity.createdAt, entity.updatedAt
    )

    fun toEntity(document: Document): DocumentEntity = DocumentEntity(
        document.id, document.filename, document.mimeType, document.content, document.expiredAt, document.createdAt,
        document.updatedAt
    )
}
