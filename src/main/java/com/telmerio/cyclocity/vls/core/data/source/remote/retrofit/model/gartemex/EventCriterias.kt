/*
 * Holds optional filter values for querying events, with every field nullable. It reuses Event's
 * type, nature, stations and both date ranges.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * The properties isActive and isNotified are written under the keys active and notified. Here
 * language is a plain String, not a Locale as in Content.
 */
data class EventCriterias(
    @JsonProperty("type") val type: Type?,
    @JsonProperty("nature") val nature: Nature?,
    @JsonProperty("active") val isActive: Boolean?,
    @JsonProperty("notified") val isNotified: Boolean?,
    @JsonProperty("stations") val stations: List<Station>?,
    @JsonProperty("language") val language: String?,
    @JsonProperty("startDate") val startDate: Date?,
    @JsonProperty("endDate") val endDate: Date?,
    @JsonProperty("displayStartDate") val displayStartDate: Date?,
    @JsonProperty("displayEndDate") val displayEndDate: Date?
)
