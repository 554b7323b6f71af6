/*
 * Integer capacities for main and overflow, the same two keys that StationAvailabilities uses.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station

import com.fasterxml.jackson.annotation.JsonProperty

data class StationCapacity(
        @JsonProperty("main")
        val main: Int,

        @JsonProperty("overflow")
        val overflow: Int
)
