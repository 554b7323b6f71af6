/*
 * Pairs a statistic kind with its optional total. The nested enums map each kind to the API's
 * Statistics.Type and to the icon, title and unit resources the screen shows. As a data class, two
 * items are equal when both kind and value match.
 */
package com.telmerio.vls.app.statistics

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import com.telmerio.vls.luxembourg.R

/**
 * One button of the statistics screen: a kind of statistic and its total over the shown period
 * (null while nothing is loaded).
 */
data class StatisticsItem(val itemType: Type, val value: Int?) {

    /**
     * The kinds of statistics the screen offers, each tied to the API's statistics type, with its
     * icon, title and unit (null for a plain count).
     */
    enum class Type(
        val apiType: Statistics.Type,
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        val unit: Unit?
    ) {
        /**
         * Durations use the minutes unit, while the count below has none.
         */
        TRIPS_DURATION(Statistics.Type.TRIPS_DURATIONS, R.drawable.ic_trips, R.string.stats_trips_duration, Unit.MINUTES),
        TRIPS_NUMBER(Statistics.Type.TRIPS_COUNTS, R.drawable.ic_menu_statistics, R.string.stats_trips_number, null)
    }

    /** A unit: its short label beside a value and its label above the graph. */
    enum class Unit(@StringRes val unitRes: Int, @StringRes val titleUnitRes: Int) {
        MINUTES(R.string.stats_unit_minutes, R.string.stats_title_unit_minutes)
    }
}
