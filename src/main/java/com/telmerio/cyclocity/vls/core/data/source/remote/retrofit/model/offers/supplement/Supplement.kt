/*
 * Holds one supplement parsed from JSON and tied to an offer by its numeric id. The id, offer and
 * contract code are non-null, while the ordering, texts, payment terms, count rule, item UUIDs and
 * Delivery options may all be null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

data class Supplement(
    @JsonProperty("id") val id: UUID,
    @JsonProperty("offer") val offer: Long,
    @JsonProperty("contractCode") val contractCode: String,
    @JsonProperty("order") val order: Int?,
    @JsonProperty("label") val label: String?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("paymentPlace") val paymentPlace: PaymentPlace?,
    @JsonProperty("paymentFrequency") val paymentFrequency: PaymentFrequency?,
    @JsonProperty("count") val count: SupplementCount?,
    @JsonProperty("items") val items: List<UUID>?,
    @JsonProperty("deliveries") val deliveries: List<Delivery>?
)
