/*
 * Holds the extra choices a client attaches to an offer, mapped to and from JSON by Jackson
 * through the explicit property names, with the chosen supplements kept as a list of their own
 * nested types.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.DeliveryType
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.SupplementWithItems

/**
 * Every property is nullable, so a JSON object missing any key still maps; both dates stay
 * unparsed strings, so their format is left to whoever fills or reads them.
 */
data class OfferSupplements(
        @JsonProperty("supplements") val supplements: List<SupplementWithItems>?,
        @JsonProperty("promocode") val promocode: String?,
        @JsonProperty("subscriptionStart") val subscriptionStart: String?,
        @JsonProperty("birthDate") val birthDate: String?,
        @JsonProperty("paymentMethod") val paymentMethod: PaymentMethod?,
        @JsonProperty("deliveryType") val deliveryType: DeliveryType?,
        @JsonProperty("bikeModelId") val bikeModelId: Long?,
        @JsonProperty("renewal") val renewal: Boolean?
)
