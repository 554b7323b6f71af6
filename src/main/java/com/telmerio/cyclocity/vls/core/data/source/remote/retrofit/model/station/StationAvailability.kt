/*
 * One availability reading: an integer stands count plus a nested DalleLioAvailability parsed from
 * the bikes key.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station

import com.fasterxml.jackson.annotation.JsonProperty

data class StationAvailability(
        @JsonProperty("stands")
        val stands: Int,

        @JsonProperty("bikes")
        val bikes: DalleLioAvailability
)
