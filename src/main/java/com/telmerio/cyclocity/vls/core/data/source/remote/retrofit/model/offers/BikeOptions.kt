/*
 * Carries a bike selection made of a model, an offer, extra option ids and a promocode.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty

data class BikeOptions(
    @JsonProperty("bikeModelId") val bikeModelId: Long?,
    @JsonProperty("offerId") val offerId: Long?,
    @JsonProperty("optionIds") val optionIds: List<Long>? = null,
    @JsonProperty("promocode") val promocode: String? = null
) {

}
