package app.service

import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import io.reactivex.rxjava3.core.Single
import java.util.Date
import java.util.UUID

/**
 * The result is a Single of a list, so each call emits one list. startDate and endDate are given
 * as java.util.Date.
 */
interface StatisticsService {

    /**
     * Return the Statistics object, filtered according to parameters
     *
     * @param accountId the account ID
     */
    fun getStatistics(accountId: UUID, startDate: Date, endDate: Date, period: Statistics.Period, types: List<Statistics.Type>, refresh: Boolean): Single<List<Statistics>>

}
