/*
 * Holds one statistics series: its kind, period, total and a value for each date.
 */
package com.telmerio.cyclocity.vls.core.domain.model.statistics

import org.threeten.bp.LocalDate

data class Statistics(
        val statsType: Type,
        val periodTotal: Int,
        val periodicity: Period,
        val values: Map<LocalDate, Int>) {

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
