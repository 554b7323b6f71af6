/*
 * An immutable value; equality and copy come from the data class over all eight fields, so two
 * campaigns with the same id but another updatedAt are not equal.
 */
package com.telmerio.cyclocity.vls.domain.model.sponsoring

import java.util.Date
import java.util.UUID

/**
 * A sponsoring campaign of the contract: which document (for now the welcome image) to show on
 * which platform. Built from the remote model and the Room entity by the sponsoring mappers.
 */
data class Sponsoring(
        val id: Long,
        val contract: String,
        val platform: Platform,
        val type: Type,
        val documentId: UUID,
        val isActive: Boolean,
        val createdAt: Date,
        val updatedAt: Date
) {
    /**
     * Where the campaign's document is shown.
     */
    enum class Platform {
        WEB,
        MOBILE,
        TERMINAL
    }

    enum class Type {
        WELCOME_IMAGE
    }
}
