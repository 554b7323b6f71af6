/*
 * Holds a supplement's name, where it is paid and how often, each read from the JSON key named in
 * its JsonProperty; every field is nullable, so a missing key leaves null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.packages

import com.fasterxml.jackson.annotation.JsonProperty
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.PaymentFrequency
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.PaymentPlace

data class SupplementInfo(
    @JsonProperty("name") val name: String?,
    @JsonProperty("paymentPlace") val paymentPlace: PaymentPlace?,
    @JsonProperty("paymentFrequency") val paymentFrequency: PaymentFrequency?
)
