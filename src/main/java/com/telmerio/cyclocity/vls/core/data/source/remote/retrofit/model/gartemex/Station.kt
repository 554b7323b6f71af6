/*
 * Binds a station's JSON object to an integer code and a label that may be null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex

import com.fasterxml.jackson.annotation.JsonProperty

data class Station(
    @JsonProperty("code")
    val code: Int,
    @JsonProperty("label")
    val label: String?
)
