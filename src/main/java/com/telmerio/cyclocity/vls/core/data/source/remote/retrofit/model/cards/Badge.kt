/*
 * Holds one badge read from a remote JSON payload, with each property bound to its JSON key
 * through Jackson's JsonProperty. It implements Serializable so an instance can be written through
 * Java serialization.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cards

import com.fasterxml.jackson.annotation.JsonProperty
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.PaymentMethod
import java.io.Serializable
import java.util.Date
import java.util.UUID

data class Badge(
        @JsonProperty("id")
        val id: Long,
        @JsonProperty("name")
        val name: String?,
        @JsonProperty("description")
        val description: String?,
        @JsonProperty("type")
        val type: Type,
        @JsonProperty("paymentMethods")
        val paymentMethods: List<PaymentMethod>?,
        @JsonProperty("validityStart")
        val validityStart: Date?,
        @JsonProperty("validityEnd")
        val validityEnd: Date?,
        @JsonProperty("ratePlanId")
        val ratePlanId: UUID?,
        @JsonProperty("amountReedit")
        val amountReedit: Long?,
        @JsonProperty("isControlledPlugIn")
        val isControlledPlugIn: Boolean,
        @JsonProperty("badgeOrder")
        val badgeOrder: Short
) : Serializable {
    /**
     * Jackson matches these constants by name against the type string, so renaming a constant
     * stops it matching payloads that use the old name.
     */
    enum class Type {
        OWNER,
        EXTERNAL,
        TICKET,
        NO_BADGE
    }
}
