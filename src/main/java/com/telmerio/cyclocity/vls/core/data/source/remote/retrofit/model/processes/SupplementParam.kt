/*
 * Supplement parameter bound by Jackson: an id, a list of item UUIDs and a domain Delivery.Type,
 * any of which may be null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes

import com.fasterxml.jackson.annotation.JsonProperty
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import java.util.UUID

data class SupplementParam(
    @JsonProperty("id")
    val id: UUID?,
    @JsonProperty("items")
    val items: List<UUID>?,
    @JsonProperty("delivery")
    val delivery: Delivery.Type?
)
