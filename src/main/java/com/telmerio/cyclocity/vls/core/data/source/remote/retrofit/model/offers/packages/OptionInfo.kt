package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.packages

import com.fasterxml.jackson.annotation.JsonProperty
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Option
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.PaymentFrequency

/**
 * Represents an option in the offers API response.
 */
data class OptionInfo(
    @JsonProperty("name") val name: String?,
    @JsonProperty("type") val type: Option.Type?,
    @JsonProperty("subtype") val subtype: Option.SubType?,
    @JsonProperty("paymentPlace") val paymentPlace: Option.PaymentPlace?,
    @JsonProperty("paymentFrequency") val paymentFrequency: PaymentFrequency?
)
