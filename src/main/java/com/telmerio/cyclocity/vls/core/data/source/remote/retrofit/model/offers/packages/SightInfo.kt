package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.packages

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents the "sight" part in the offers API response.
 */
data class SightInfo(
    @JsonProperty("initialPrice") val initialPrice: Int?,
    @JsonProperty("reductionAmount") val reductionAmount: Int?,
    @JsonProperty("finalPrice") val finalPrice: Int?,
    @JsonProperty("optionOnlinePrice") val optionOnlinePrice: Int?,
    @JsonProperty("optionShopPrice") val optionShopPrice: Int?,
    @JsonProperty("items") val items: List<ItemInfo>?
)
