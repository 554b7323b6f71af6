/*
 * Only obj is readable from outside, but the private id, locale and contentType still count in
 * equality.
 */
package app.content

import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import java.util.UUID

data class Content(private val id: UUID,
                   private val locale: String,
                   private val contentType: ContentType,
                   val obj: String)
