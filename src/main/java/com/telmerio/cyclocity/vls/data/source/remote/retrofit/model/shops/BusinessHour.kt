/*
 * One opening window of a shop on a weekday; the times carry no date, so the window recurs weekly,
 * and the creation and update timestamps may be null.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

data class BusinessHour(
    @JsonProperty("id") val id: UUID,
    @JsonProperty("dayOfWeek") val dayOfWeek: DayOfWeek,
    @JsonProperty("startTime") val startTime: LocalTime,
    @JsonProperty("endTime") val endTime: LocalTime,
    @JsonProperty("createdAt") val createdAt: LocalDateTime?,
    @JsonProperty("updatedAt") val updatedAt: LocalDateTime?
)
