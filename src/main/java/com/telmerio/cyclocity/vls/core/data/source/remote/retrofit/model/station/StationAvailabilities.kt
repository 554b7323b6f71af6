/*
 * Pairs two StationAvailability readings, which Jackson binds from the JSON keys main and
 * overflow.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station

import com.fasterxml.jackson.annotation.JsonProperty

data class StationAvailabilities(
        @JsonProperty("main")
        val main: StationAvailability,

        @JsonProperty("overflow")
        val overflow: StationAvailability
)
