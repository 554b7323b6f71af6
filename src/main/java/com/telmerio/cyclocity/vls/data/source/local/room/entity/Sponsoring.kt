/*
 * Immutable sponsoring record that ties a contract and a document UUID to one platform and one
 * type, with an active flag and timestamps.
 */
package com.telmerio.cyclocity.vls.data.source.local.room.entity

import java.util.Date
import java.util.UUID

data class Sponsoring(
        val id: Long,
        val contract: String,
        val platform: Platform,
        val type: Type,
        val documentId: UUID,
        val active: Boolean,
        val createdAt: Date,
        val updatedAt: Date
) {
    enum class Platform {
        WEB,
        MOBILE,
        TERMINAL
    }

    /**
     * Only one type exists, so every Sponsoring has type WELCOME_IMAGE.
     */
    enum class Type {
        WELCOME_IMAGE
    }
}
