package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.packages

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Represents an item sale in the offers API response.
 */
data class ItemSale(
    @JsonProperty("amount") val amount: Int?,
    @JsonProperty("nature") val nature: String?,
    @JsonProperty("date") val date: Date?,
    @JsonProperty("months") val months: Int?,
    @JsonProperty("direction") val direction: String?
)
