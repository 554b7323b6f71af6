/*
 * Holds one promo code read from JSON by Jackson, binding each parameter to the key named in its
 * @JsonProperty. Only id and value are non-nullable; every other field may be absent.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date
import java.util.UUID

data class PromoCode(
    @JsonProperty("id") val id: Long,
    @JsonProperty("value") val value: String,
    @JsonProperty("status") val status: Status?,
    @JsonProperty("lastUpdate") val lastUpdate: Date?,
    @JsonProperty("subscriptionId") val subscriptionId: Long?,
    @JsonProperty("accountId") val accountId: UUID?,
    @JsonProperty("type") val type: Type?
) {
    /**
     * Jackson maps the JSON status string to these constant names by default.
     */
    enum class Status {
        FREE,
        CONSUMED,
        LOCKED
    }

    enum class Type {
        NEW,
        RENEWAL
    }
}
