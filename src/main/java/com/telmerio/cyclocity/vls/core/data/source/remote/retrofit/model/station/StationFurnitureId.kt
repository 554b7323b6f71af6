/*
 * Three Short fields bound from the JSON keys country, agency and district; each value must fit
 * from -32768 to 32767.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station

import com.fasterxml.jackson.annotation.JsonProperty

data class StationFurnitureId(
        @JsonProperty("country")
        val country: Short,

        @JsonProperty("agency")
        val agency: Short,

        @JsonProperty("district")
        val district: Short
)
