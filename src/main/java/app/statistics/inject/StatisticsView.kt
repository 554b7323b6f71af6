/*
 * Presenter contract that requests statistics for a period between a begin and an end date.
 */
package app.statistics.inject

import app.mvp.ScreenPresenter
import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import java.util.Date

interface StatisticsView : ScreenPresenter {

    fun loadStatistics(period: Statistics.Period, begin: Date, end: Date)
}
