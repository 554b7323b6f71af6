/*
 * Wraps an ordered list of Location vertices read from the JSON key vertices.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station

import com.fasterxml.jackson.annotation.JsonProperty
import model.Location

data class StationShape(
        @JsonProperty("vertices")
        val vertices: List<Location>
)
