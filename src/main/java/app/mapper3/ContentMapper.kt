/*
 * Converts remote content records into the app's localized content type, either one at a time or
 * as a list in the same order.
 */
package app.mapper3

import app.content.Content as LocalizedContent
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.contents.Content

object ContentMapper {

    fun mapContents(dto: List<Content>): List<LocalizedContent> {
        return dto.map { mapContent(it) }
    }

    fun mapContent(dto: Content): LocalizedContent {
        return LocalizedContent(dto.id, dto.locale, dto.contentType, dto.obj)
    }
}
