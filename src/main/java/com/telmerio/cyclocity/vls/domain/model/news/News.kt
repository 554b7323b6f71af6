/*
 * News is one immutable, serializable news entry identified by a UUID. Its last-modified date,
 * description and image are optional. The hand-written equals and hashCode cover every property,
 * nullable ones included. So two entries with the same id but a different title or date are not
 * equal, and they will usually hash differently.
 */
package com.telmerio.cyclocity.vls.domain.model.news

import java.io.Serializable
import java.util.Date
import java.util.UUID

class News(
    val id: UUID,
    val lastModified: Date?,
    val author: String,
    val highPriority: Boolean,
    val title: String,
    val description: String?,
    val image: String?
) : Serializable {

    /**
     * Nullable properties are compared with Kotlin's !=, which treats two nulls as equal and a
     * null against a value as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is News) return false

        if (id != other.id) return false
        if (lastModified != other.lastModified) return false
        if (author != other.author) return false
        if (highPriority != other.highPriority) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (image != other.image) return false

        return true
    }

    /**
     * A null property contributes 0 and highPriority contributes 1 or 0; for example a true flag
     * folds in as result = 31 * result + 1.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (lastModified?.hashCode() ?: 0)
        result = 31 * result + author.hashCode()
        result = 31 * result + (if (highPriority) 1 else 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "News(id=$id, lastModified=$lastModified, author=$author, highPriority=$highPriority, title=$title, description=$description, image=$image)"
    }

}
