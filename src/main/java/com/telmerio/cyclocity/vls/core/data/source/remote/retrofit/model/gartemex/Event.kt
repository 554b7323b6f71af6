/*
 * Holds a full event record as JSON, with every field nullable. It adds what DisplayableEvent
 * lacks: a contract name, a second date range for display, and a notified flag. It also keeps a
 * list of Content, each entry tagged with its own Locale.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import java.util.UUID

data class Event(
    @JsonProperty("id") val id: UUID?,
    @JsonProperty("contractName") val contractName: String?,
    @JsonProperty("type") val type: Type?,
    @JsonProperty("nature") val nature: Nature?,
    @JsonProperty("startDate") val startDate: Date?,
    @JsonProperty("endDate") val endDate: Date?,
    @JsonProperty("displayStartDate") val displayStartDate: Date?,
    @JsonProperty("displayEndDate") val displayEndDate: Date?,
    @JsonProperty("highPriority") val highPriority: Boolean?,
    @JsonProperty("notified") val notified: Boolean?,
    @JsonProperty("stations") val stations: List<Station>?,
    @JsonProperty("contents") val contents: List<Content>?
)
