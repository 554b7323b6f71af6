/*
 * Holds a news item with an id, author, title and high-priority flag; modification date,
 * description and image may be null.
 */
package model

import java.util.Date
import java.util.UUID

data class News(
    val id: UUID,
    val lastModified: Date?,
    val author: String,
    val highPriority: Boolean,
    val title: String,
    val description: String?,
    val image: String?,
)
