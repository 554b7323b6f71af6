/*
 * Carries a package request's choices: a promocode, a subscription start, a birth date, a bike
 * model, a payment method and selected option ids.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.PaymentMethod

/**
 * All six fields are nullable, and both dates stay raw strings, so no date format is checked here.
 */
data class PackageOptions(
    @JsonProperty("promocode")
    val promocode: String?,

    @JsonProperty("subscriptionStart")
    val subscriptionStart: String?,

    @JsonProperty("birthDate")
    val birthDate: String?,

    @JsonProperty("bikeModelId")
    val bikeModelId: Long?,

    @JsonProperty("paymentMethod")
    val paymentMethod: PaymentMethod?,

    @JsonProperty("optionIds")
    val optionIds: List<Long>?
)
