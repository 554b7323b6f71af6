/*
 * Pairs a possibly null supplement UUID with a possibly null list of item UUIDs.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

data class SupplementWithItems(
    @JsonProperty("id") val id: UUID?,
    @JsonProperty("items") val items: List<UUID>?
)
