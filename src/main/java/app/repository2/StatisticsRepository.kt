/*
 * Fetches an account's statistics for a date range, a period and a set of types. StatisticsMapper
 * converts the period and types to their remote forms, and Formatters converts the dates. The
 * result list maps back to domain Statistics and goes through CachedRequests.cache with the
 * refresh flag.
 */
package app.repository2

import api.StatisticsService as StatisticsApi
import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import app.behavior.AppBehavior
import io.reactivex.rxjava3.core.Single
import app.mapper4.StatisticsMapper
import app.mvp.SchedulerProvider
import rxcache.CachedRequests
import app.service.StatisticsService
import app.utils.Formatters
import java.util.Date
import java.util.UUID
import javax.inject.Inject

class StatisticsRepository @Inject constructor(
    private val behavior: AppBehavior,
    private val api: StatisticsApi,
    private val schedulers: SchedulerProvider
) : StatisticsService {

    private val mapper = StatisticsMapper

    override fun getStatistics(accountId: UUID, startDate: Date, endDate: Date, period: Statistics.Period, types: List<Statistics.Type>, refresh: Boolean): Single<List<Statistics>> {
        val contract = behavior.contractName
        // The types are joined with dashes for the key, so two types A and B give "A-B", and an
        // empty list gives an empty segment.
        val type = types.joinToString("-")
        // The key holds the dates as Date.toString() text, while the request sends the formatted
        // dates.
        val key = "StatisticsRepository/get/$contract/$accountId/$period/$type/$startDate-$endDate"

        return CachedRequests.cache(
                api.getStatistics(contract, accountId
                        , Formatters.DateFormatters.formatDate(startDate)
                        , Formatters.DateFormatters.formatDate(endDate)
                        , mapper.toRemotePeriod(period)
                        , with(mapper) { types.toList().toRemoteTypes() }.toTypedArray())
                        .subscribeOn(schedulers.net)
                        .map { with(mapper) { it.toDomainStatisticsList() } }
                , key, refresh
        )
    }
}
