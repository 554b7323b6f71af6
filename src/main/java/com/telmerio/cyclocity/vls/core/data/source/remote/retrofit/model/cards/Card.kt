/*
 * Holds one card record that Jackson binds from JSON, reading each constructor property from the
 * key named in its annotation.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cards

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import java.util.UUID

data class Card(
    @JsonProperty("id")
    val id: UUID,
    @JsonProperty("contractName")
    val contractName: String,
    @JsonProperty("accountEmail")
    val accountEmail: String,
    @JsonProperty("subscriptionId")
    val subscriptionId: UUID,
    @JsonProperty("data")
    val data: String,
    @JsonProperty("createdAt")
    val createdAt: Date,
    @JsonProperty("updatedAt")
    val updatedAt: Date
) {
    /**
     * Card kinds: Card itself has no field of this type, but CardAction.cardType uses it.
     */
    enum class Type {
        OWNER, EXTERNAL, TICKET
    }
}
