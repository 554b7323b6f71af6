/*
 * Holds one shop read from JSON through Jackson, with each property bound to the key named in its
 * @JsonProperty. Only id, contractName and name are non-null; every other field may be absent and
 * comes back as null.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.UUID

import org.threeten.bp.LocalDateTime

data class Shop(
    @JsonProperty("id") val id: UUID,

    @JsonProperty("contractName") val contractName: String,

    @JsonProperty("name") val name: String,

    @JsonProperty("address") val address: Address?,

    @JsonProperty("businessHours") val businessHours: List<BusinessHour>?,

    @JsonProperty("services") val services: List<ShopService>?,

    @JsonProperty("status") val status: Shop.ShopStatus?,

    @JsonProperty("content") val content: List<Content>?,

    @JsonProperty("createdAt") val createdAt: LocalDateTime?,

    @JsonProperty("updatedAt") val updatedAt: LocalDateTime?
) {
    /**
     * By default Jackson matches the status string against these constant names, so a value
     * outside the four fails to read.
     */
    enum class ShopStatus {
        OPEN, CLOSED, TEMPORARILY_CLOSED, UNKNOWN
    }
}
