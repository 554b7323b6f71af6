/*
 * Holds one grouping parsed from JSON by Jackson, where the key contractCode is bound to the
 * property contract and the grouping lists offer ids and Platform values, with an integer
 * position.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.fasterxml.jackson.annotation.JsonProperty
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.Platform

data class Grouping(
    @JsonProperty("id") val id: Long,
    @JsonProperty("contractCode") val contract: String,
    @JsonProperty("title") val title: String?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("platforms") val platforms: List<Platform>,
    @JsonProperty("offerIds") val offerIds: List<Long>,
    @JsonProperty("position") val position: Int,
)
