/*
 * Serializable value describing one CGAU version: its Type, an optional amendment level and
 * validity window, a stored isValid flag, and an optional document UUID.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers.cgau

import java.io.Serializable
import java.util.Date
import java.util.UUID

data class CGAU(val version: String,
                val type: Type,
                val amendmentLevel: CGAUAmendmentLevel?,
                val validityStart: Date?,
                val validityEnd: Date?,
                val isValid: Boolean,
                val documentId: UUID?) : Serializable {

    enum class Type {
        VLS, VLD, PARKING
    }
}
