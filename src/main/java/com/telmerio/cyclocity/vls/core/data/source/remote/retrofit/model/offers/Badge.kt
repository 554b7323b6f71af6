/*
 * Describes a badge offer read from JSON by Jackson: its type, the payment methods it accepts, its
 * validity window, a rate plan and flags for display order and ordering.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.PaymentMethod
import java.util.Date
import java.util.UUID

/**
 * Only id, type, isControlledPlugIn, badgeOrder and canBeOrdered are non-null; each other field
 * may hold null.
 */
data class Badge(@JsonProperty("id") val id: Long,
                 @JsonProperty("name") val name: String?,
                 @JsonProperty("description") val description: String?,
                 @JsonProperty("type") val type: Type,
                 @JsonProperty("paymentMethods") val paymentMethods: List<PaymentMethod>?,
                 @JsonProperty("validityStart") val validityStart: Date?,
                 @JsonProperty("validityEnd") val validityEnd: Date?,
                 @JsonProperty("ratePlanId") val ratePlanId: UUID?,
                 @JsonProperty("amountReedit") val amountReedit: Long?,
                 @JsonProperty("isControlledPlugIn") val isControlledPlugIn: Boolean,
                 @JsonProperty("badgeOrder") val badgeOrder: Short,
                 @JsonProperty("canBeOrdered") val canBeOrdered: Boolean) {
    /**
     * By default Jackson maps the JSON string to a constant by its exact name, so any other value
     * fails deserialization.
     */
    enum class Type {
        OWNER, EXTERNAL, TICKET, NO_BADGE
    }
}
