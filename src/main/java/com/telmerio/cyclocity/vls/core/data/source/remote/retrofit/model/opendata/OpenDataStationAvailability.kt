/*
 * Holds the free stand and bike counts from the open data JSON, with the bike total broken down by
 * bike and battery type.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata

import com.fasterxml.jackson.annotation.JsonProperty

data class OpenDataStationAvailability(@JsonProperty("stands") val stands: Int
                                       , @JsonProperty("bikes") val bikes: Int
                                       , @JsonProperty("mechanicalBikes") val mechanicalBikes: Int
                                       , @JsonProperty("electricalBikes") val electricalBikes: Int
                                       , @JsonProperty("electricalInternalBatteryBikes") val electricalInternalBatteryBikes: Int
                                       , @JsonProperty("electricalRemovableBatteryBikes") val electricalRemovableBatteryBikes: Int) {
    /**
     * This property is declared outside the constructor, so the data class leaves it out of
     * equals, hashCode, toString and copy. It starts at 0 unless something sets it.
     */
    var cargoBikes: Int = 0

}
