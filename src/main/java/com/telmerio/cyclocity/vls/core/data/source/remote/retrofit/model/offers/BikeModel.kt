/*
 * Holds a bike model read from JSON: its contract code, price, supply and the date from which it
 * is available.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Only description and availabilityEstimation are nullable; a null for any other property throws
 * when the object is built.
 */
data class BikeModel(@JsonProperty("id") val id : Long,
                     @JsonProperty("contractCode") val contractCode : String,
                     @JsonProperty("name") val name : String,
                     @JsonProperty("description") val description: String?,
                     @JsonProperty("characteristics") val characteristics : String,
                     @JsonProperty("price") val price : Int,
                     @JsonProperty("availabilityStart") val availabilityStart : Date,
                     @JsonProperty("supply") val supply : Int,
                     @JsonProperty("availabilityEstimation") val availabilityEstimation : String?
                     )
