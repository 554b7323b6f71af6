/*
 * Pairs an OpenDataStationAvailability value with an integer capacity, both read by Jackson from
 * the JSON keys of the same names.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata

import com.fasterxml.jackson.annotation.JsonProperty

data class OpenDataStands(
    @JsonProperty("availabilities")
    val availabilities: OpenDataStationAvailability,
    @JsonProperty("capacity")
    val capacity: Int
)
