/*
 * Fetches one account's statistics over a date range, grouped by period and limited to the
 * requested statistic types. The result is a Single that emits one list.
 */
package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.statistics.Statistics
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

interface StatisticsService {

    /**
     * The dates are passed as preformatted strings, so the caller decides their format. The
     * statsType array expands into one statsType query parameter per element, and an empty array
     * sends none.
     */
    @Headers("Accept: application/vnd.stats.v1+json")
    @GET("/contracts/{contract}/accounts/{accountId}/stats")
    fun getStatistics(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("period") period: Statistics.Period,
        @Query("statsType") statsType: Array<Statistics.Type>
    ): Single<List<Statistics>>
}
