/*
 * Holds one offer item's id, text, base price, optional validity window, link and tags.
 */
package model.offer

import java.util.Date
import java.util.UUID

data class Item(
    val id: UUID,
    val label: String,
    val description: String,
    val basePrice: Double,
    val validityStart: Date?,
    val validityEnd: Date?,
    val externalLink: String?,
    val tags: String?
)
