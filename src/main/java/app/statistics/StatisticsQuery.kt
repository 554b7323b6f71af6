/*
 * Declares a use case that takes an account, a date range, a period, a list of types and a refresh
 * flag and yields a single list of statistics.
 */
package app.statistics

import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import io.reactivex.rxjava3.core.Single
import usecase.UseCase
import java.util.Date
import java.util.UUID

/**
 * Query interface to fetch statistics
 */
interface StatisticsQuery :
    UseCase<StatisticsQuery.Input, Single<List<Statistics>>> {

    /**
     * The fields are private and can be read only through the explicit getters below, while
     * equals, hashCode and copy still cover all six of them.
     */
    data class Input(
        private val accountId: UUID,
        private val startDate: Date,
        private val endDate: Date,
        private val period: Statistics.Period,
        private val types: List<Statistics.Type>,
        private val refresh: Boolean
    ) {

        fun getAccountId(): UUID = accountId

        fun getEndDate(): Date = endDate

        fun getPeriod(): Statistics.Period = period

        /**
         * The getter is named isRefresh rather than getRefresh, so callers read it as a boolean
         * flag.
         */
        fun isRefresh(): Boolean = refresh

        fun getStartDate(): Date = startDate

        fun getTypes(): List<Statistics.Type> = types
    }
}
