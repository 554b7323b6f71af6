package statistics

import app.service.StatisticsService
import app.statistics.StatisticsQuery
import javax.inject.Inject

class StatisticsUseCaseImpl @Inject constructor(
    private val repository: StatisticsService
) : StatisticsQuery {

    /**
     * Forwards every query field unchanged to the statistics service, including the refresh flag.
     */
    override fun execute(input: StatisticsQuery.StatisticsInput) =
        repository.getStatistics(
            input.accountId,
            input.startDate,
            input.endDate,
            input.period,
            input.types,
            input.isRefresh
        )
}
