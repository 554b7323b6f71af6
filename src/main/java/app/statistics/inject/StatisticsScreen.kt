/*
 * Screen contract that owns a StatisticsView presenter and shows loaded statistics, a loading
 * state or an error.
 */
package app.statistics.inject

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics

interface StatisticsScreen: PresenterOwner<StatisticsView> {

    fun showStatistics(statistics: List<Statistics>)

    fun showLoading()

    fun showError(throwable: Throwable)
}
