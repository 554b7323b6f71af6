/*
 * Holds four integer counts, each bound by Jackson to the JSON key of the same name;
 * StationAvailability nests one under its bikes key.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station

import com.fasterxml.jackson.annotation.JsonProperty

data class DalleLioAvailability(
        @JsonProperty("mechanical")
        val mechanical: Int,

        @JsonProperty("electrical")
        val electrical: Int,

        @JsonProperty("electricalInternalBattery")
        val electricalInternalBattery: Int,

        @JsonProperty("electricalRemovableBattery")
        val electricalRemovableBattery: Int
)
