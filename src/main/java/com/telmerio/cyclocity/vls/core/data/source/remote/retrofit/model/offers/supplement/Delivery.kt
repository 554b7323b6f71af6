/*
 * One delivery option parsed from JSON: its kind, optional ordering value and non-null price.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement

import com.fasterxml.jackson.annotation.JsonProperty

data class Delivery(
    @JsonProperty("type") val type: DeliveryType?,
    @JsonProperty("order") val order: Int?,
    @JsonProperty("price") val price: Long
)
