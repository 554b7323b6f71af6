/*
 * Jackson-mapped JSON shape for a bike's rating, in which every field may be null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

/**
 * The property lastRatingDate is bound to the JSON key lastRatingDateTime.
 */
data class BikeRating(
        @JsonProperty("value") val value: Float?,
        @JsonProperty("count") val count: Int?,
        @JsonProperty("lastRatingDateTime") val lastRatingDate: Date?
)
