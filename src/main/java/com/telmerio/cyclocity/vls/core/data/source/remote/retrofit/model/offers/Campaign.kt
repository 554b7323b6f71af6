/*
 * Holds one campaign read from JSON by Jackson, with each constructor parameter bound to the key
 * named in its JsonProperty; the key campaignType fills the property type, and validityEnd may be
 * null while validityStart may not.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

data class Campaign(
    @JsonProperty("id") val id: Long,
    @JsonProperty("name") val name: String?,
    @JsonProperty("campaignType") val type: Type,
    @JsonProperty("promotionType") val promotionType: PromotionType,
    @JsonProperty("genericPromoCode") val genericPromoCode: PromoCode?,
    @JsonProperty("discount") val discount: Double,
    @JsonProperty("validityStart") val validityStart: Date,
    @JsonProperty("validityEnd") val validityEnd: Date?,
    @JsonProperty("offersIds") val offersIds: List<Long>,
) {
    /**
     * With Jackson's default settings, enum values are matched by constant name, so a JSON value
     * outside these names fails deserialization.
     */
    enum class Type {
        UNIQUE,
        GENERIC
    }

    enum class PromotionType {
        FIX_AMOUNT,
        PERCENTAGE
    }
}
