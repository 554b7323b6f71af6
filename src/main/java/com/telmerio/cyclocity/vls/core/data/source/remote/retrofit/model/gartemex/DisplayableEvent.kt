/*
 * Describes an event in the form meant for display. It carries a single Content rather than a
 * list. Id, type, nature, stations and content are non-null, while the dates and the priority flag
 * may be absent.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import java.util.UUID

data class DisplayableEvent(
        @JsonProperty("id") val id: UUID,
        @JsonProperty("type") val type: Type,
        @JsonProperty("nature") val nature: Nature,
        @JsonProperty("startDate") val startDate: Date?,
        @JsonProperty("endDate") val endDate: Date?,
        @JsonProperty("highPriority") val highPriority: Boolean?,
        @JsonProperty("stations") val stations: List<Station>,
        @JsonProperty("content") val content: Content
)
