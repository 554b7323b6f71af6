/*
 * One weekday's opening periods, given as optional morning and afternoon start/end time pairs.
 */
package com.telmerio.cyclocity.vls.domain.model.shops

import java.io.Serializable
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime

data class BusinessHour(val dayOfWeek: DayOfWeek,
                        val morning: Pair<LocalTime, LocalTime>?,
                        val afternoon: Pair<LocalTime, LocalTime>?) : Serializable {
    val closed: Boolean

    /**
     * closed is computed once at construction and is true only when both periods are null.
     */
    init {
        closed = morning == null && afternoon == null
    }
}
