/*
 * Describes one option of an offer, mapped from JSON by Jackson, with its price, how it is
 * classified, where and how often it is paid, and when it is valid.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

data class Option(
        @JsonProperty("id") val id: Long,
        @JsonProperty("name") val name: String,
        @JsonProperty("description") val description: String,
        @JsonProperty("optionType") val type: Type?,
        @JsonProperty("optionSubtype") val subType: SubType?,
        @JsonProperty("paymentPlace") val paymentPlace: PaymentPlace?,
        @JsonProperty("amount") val amount: Double,
        @JsonProperty("paymentFrequency") val paymentFrequency: PaymentFrequency?,
        @JsonProperty("validityStart") val validityStart: Date,
        @JsonProperty("validityEnd") val validityEnd: Date?
) {

    /**
     * Under Jackson's default enum mapping, the JSON strings must match these constant names
     * exactly.
     */
    enum class Type {
        EQUIPMENT,
        SERVICE,
        INSURANCE,
        DELIVERY
    }

    enum class SubType {
        DELIVERY_SHOP,
        DELIVERY_HOME
    }

    enum class PaymentPlace {
        SHOP,
        ONLINE
    }
}
