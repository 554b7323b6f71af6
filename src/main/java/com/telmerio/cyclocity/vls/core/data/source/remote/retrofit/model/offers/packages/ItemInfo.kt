package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.packages

import com.fasterxml.jackson.annotation.JsonProperty
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Option

/**
 * Represents the "items" part in the sights part of the offers API response.
 */
data class ItemInfo(
    @JsonProperty("name") val name: String?,
    @JsonProperty("type") val type: String?,
    @JsonProperty("amount") val amount: Int,
    @JsonProperty("months") val nbMonth: Int?,
    @JsonProperty("invoicingLag") val invoicingLag: Int?,
    @JsonProperty("place") val place: Option.PaymentPlace?
)
