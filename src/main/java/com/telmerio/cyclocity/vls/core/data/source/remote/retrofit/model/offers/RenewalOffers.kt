/*
 * Holds a nullable list of Long values under available and one nullable Long under next, as read
 * from JSON.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty

data class RenewalOffers(
    @JsonProperty("available") val available: List<Long>?,
    @JsonProperty("next") val next: Long?
)
