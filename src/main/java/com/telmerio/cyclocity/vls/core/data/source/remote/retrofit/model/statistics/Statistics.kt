/*
 * Binds a statistics response: statsType and periodicity take the nested enum constants, and
 * values maps string keys to integers.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.statistics

import com.fasterxml.jackson.annotation.JsonProperty

data class Statistics(
    @JsonProperty("statsType")
    val statsType: Type,
    @JsonProperty("periodTotal")
    val periodTotal: Int,
    @JsonProperty("periodicity")
    val periodicity: Period,
    @JsonProperty("values")
    val values: Map<String, Int>
) {
    /**
     * Inside Statistics, the name Type refers to this nested enum, not the gartemex Type enum.
     */
    enum class Type {
        TRIPS_DURATIONS,
        TRIPS_COUNTS
    }

    enum class Period {
        WEEK,
        MONTH,
        YEAR
    }
}
