/*
 * Binds a JSON object holding an Offer and its eligible flag to two properties mapped by Jackson.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty

data class GroupOffer(
        @JsonProperty("offer")
        val offer: Offer,
        @JsonProperty("eligible")
        val eligible: Boolean
)
