/*
 * Translates statistics between the remote and domain models. The period and type enums are mapped
 * one-to-one in both directions, and a remote Statistics becomes a domain one whose values are
 * re-keyed from strings to dates. The date keys are built relative to LocalDate.now(), so the same
 * dto maps to different dates on different days. Because these when blocks are exhaustive
 * expressions, a new enum constant on either side stops compilation until it is mapped here.
 */
package app.mapper4

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.statistics.Statistics

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.MonthDay

object StatisticsMapper {

    fun toRemotePeriod(model: com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics.Period) = when (model) {
        com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics.Period.WEEK -> Statistics.Period.WEEK
        com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics.Period.MONTH -> Statistics.Period.MONTH
        com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics.Period.YEAR -> Statistics.Period.YEAR
    }

    fun toRemoteType(model: com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics.Type) = when (model) {
        com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics.Type.TRIPS_DURATIONS -> Statistics.Type.TRIPS_DURATIONS
        com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics.Type.TRIPS_COUNTS -> Statistics.Type.TRIPS_COUNTS
    }

    fun toDomainPeriod(dto: Statistics.Period) = when (dto) {
        Statistics.Period.WEEK -> com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics.Period.WEEK
        Statistics.Period.MONTH -> com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics.Period.MONTH
        Statistics.Period.YEAR -> com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics.Period.YEAR
    }

    fun toDomainType(dto: Statistics.Type) = when (dto) {
        Statistics.Type.TRIPS_DURATIONS -> com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics.Type.TRIPS_DURATIONS
        Statistics.Type.TRIPS_COUNTS -> com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics.Type.TRIPS_COUNTS
    }

    fun toDomainStatistics(dto: Statistics) = com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics(
        statsType = toDomainType(dto.statsType),
        periodTotal = dto.periodTotal,
        periodicity = toDomainPeriod(dto.periodicity),
        values = dto.toValuesByDate()

    )

    fun Iterable<Statistics>.toDomainStatisticsList() = map {
        toDomainStatistics(it)
    }

    fun Iterable<com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics.Type>.toRemoteTypes() = map {
        toRemoteType(it)
    }

    /**
     * Reads each key according to periodicity and applies it to today's date. If two keys resolve
     * to the same date, mapKeys keeps the value of the later entry.
     */
    fun Statistics.toValuesByDate(): Map<LocalDate, Int> {

        val today = LocalDate.now()

        return when (periodicity) {

            Statistics.Period.WEEK -> values.mapKeys {
                // The key must be an enum name such as MONDAY, or valueOf throws. The date stays
                // within today's Monday-to-Sunday week, so on Wednesday the 10th the key FRIDAY
                // gives Friday the 12th.
                today.with(DayOfWeek.valueOf(it.key))
            }

            // December has 31 days, so any day-of-month key is accepted
            Statistics.Period.MONTH -> values.mapKeys {
                // The key is a day number. toInt throws on non-digits, and MonthDay.of rejects
                // values outside 1 to 31. The month becomes December of today's year, so the key
                // 15 gives 15 December.
                today.with(MonthDay.of(Month.DECEMBER, it.key.toInt()))
            }

            Statistics.Period.YEAR -> values.mapKeys {
                // The key is a month name such as FEBRUARY. Today's day of month is kept but
                // clamped to the month's length, so from 31 March the key FEBRUARY gives the last
                // day of February.
                today.with(Month.valueOf(it.key))
            }
        }
    }
}
