/*
 * Implements StatisticsQuery by unpacking the input's account id, date range, period, types and
 * refresh flag, passing them to StatisticsService.getStatistics and returning its result
 * unchanged.
 */
package statistics

import app.service.StatisticsService
import app.statistics.StatisticsQuery
import javax.inject.Inject

class StatisticsUseCaseImpl @Inject constructor(
    private val repository: StatisticsService
) : StatisticsQuery {

    override fun execute(input: StatisticsQuery.Input) =
        repository.getStatistics(
            input.getAccountId(),
            input.getStartDate(),
            input.getEndDate(),
            input.getPeriod(),
            input.getTypes(),
            input.isRefresh()
        )
}
