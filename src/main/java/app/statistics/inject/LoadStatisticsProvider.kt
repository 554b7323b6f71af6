/*
 * Exposes one StatisticsQuery used to load statistics.
 */
package app.statistics.inject

import app.statistics.StatisticsQuery

interface LoadStatisticsProvider {

    val loadStatistics: StatisticsQuery
}
