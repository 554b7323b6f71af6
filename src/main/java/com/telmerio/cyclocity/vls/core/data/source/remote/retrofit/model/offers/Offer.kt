/*
 * Holds one offer as Jackson builds it from a remote JSON response, with each constructor
 * parameter bound to a JSON key through @JsonProperty. The type is a plain data holder with no
 * behaviour of its own.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.Platform
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.AccountType

import java.util.Date

/**
 * Some Kotlin names differ from their JSON keys: contractCode is contract, renewal is
 * renewalConfig, and optionIds is optionsIds. Only id and contract are non-nullable, so callers
 * must handle null for every other field. relatedOffers and offersMigration nest further Offer
 * objects of the same shape.
 */
data class Offer(
    @JsonProperty("id") val id: Long,
    @JsonProperty("contractCode") val contract: String,
    @JsonProperty("title") val title: String?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("shortDescription") val shortDescription: String?,
    @JsonProperty("duration") val duration: Int?,
    @JsonProperty("price") val price: Long?,
    @JsonProperty("type") val type: Type?,
    @JsonProperty("ageMin") val ageMin: Short?,
    @JsonProperty("ageMax") val ageMax: Short?,
    @JsonProperty("validityStart") val validityStart: Date?,
    @JsonProperty("validityEnd") val validityEnd: Date?,
    @JsonProperty("badges") val badges: List<Badge>?,
    @JsonProperty("hasCampaigns") val hasCampaigns: Boolean?,
    @JsonProperty("platforms") val platforms: List<Platform>?,
    @JsonProperty("paymentMethods") val paymentMethods: List<PaymentMethod>?,
    @JsonProperty("paymentFrequency") val paymentFrequency: PaymentFrequency?,
    @JsonProperty("proofs") val proofs: List<Proof>?,
    @JsonProperty("renewal") val renewalConfig: RenewalConfig?,
    @JsonProperty("nbTickets") val nbTickets: Int?,
    @JsonProperty("accountType") val accountType: AccountType?,
    @JsonProperty("optionIds") val optionsIds: List<Long>?,
    @JsonProperty("relatedOffers") val relatedOffers: List<Offer>?,
    @JsonProperty("offersMigration") val offersMigration: List<Offer>?,
    @JsonProperty("invoicingLag") val invoicingLag: Int?
) {

    enum class Type {
        /**
         * Under Jackson's default enum handling, the JSON type string is matched against these
         * constant names exactly.
         */
        LT, ST, UB, PARKING, BATTERY
    }
}
