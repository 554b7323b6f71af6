/*
 * Holds four Double amounts for one price, each bound from the JSON key of the same name.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All four fields are non-nullable, unlike the nullable Int prices in PackageInfo.
 */
data class Price(
    @JsonProperty("immediate")
    val immediate: Double,

    @JsonProperty("price")
    val price: Double,

    @JsonProperty("monthly")
    val monthly: Double,

    @JsonProperty("deferred")
    val deferred: Double,
)
