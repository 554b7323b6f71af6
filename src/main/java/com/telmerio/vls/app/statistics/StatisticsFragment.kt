/*
 * Shows ride statistics for one week, month or year, tracked by the interval's end date and the
 * chosen period. Previous and next buttons shift that end date, rewrite the title label and ask
 * the presenter for the new range. The presenter reports back through showLoading, showStatistics
 * and showError, which fill the loading bar, the adapter and the graph. The adapter, period and
 * end date are set in onViewCreated and must exist before these callbacks or onSaveInstanceState
 * run.
 */
package com.telmerio.vls.app.statistics

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.putEnumValue
import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import com.telmerio.cyclocity.vls.core.widget.LoadingBar
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.app.statistics.StatisticsItem.Type
import com.telmerio.vls.luxembourg.R
import dateutil.hasSameMonthAndYear as isSameYearMonth
import dateutil.hasSameYearOfEra as isSameYearOfEra
import app.extensions2.getErrorMessageOrDefault
import app.utils.Formatters.DisplayFormatters
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.temporal.TemporalAdjusters
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.Month
import org.threeten.bp.Year
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import app.statistics.inject.StatisticsAdapter
import app.statistics.inject.StatisticsScreen
import app.statistics.inject.StatisticsView
import viewbinding.applyVisibility

class StatisticsFragment : StatisticsInjectedFragment(), StatisticsScreen {

    companion object {
        /**
         * Used when there is no saved state to restore.
         */
        private val defaultStatsType = Type.TRIPS_NUMBER
        private val defaultPeriod = Statistics.Period.WEEK

        /**
         * Period boundaries come from the TemporalAdjusters adjusters; computeStart and computeEnd are paired so
         * that start..end covers one whole period.
         */
        private fun computeStart(endDate: LocalDate, period: Statistics.Period): LocalDate =
            when (period) {
                // A week runs Monday to Sunday, so a Sunday end date gives a start six days
                // earlier.
                Statistics.Period.WEEK  -> endDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                Statistics.Period.MONTH -> endDate.with(TemporalAdjusters.firstDayOfMonth())
                Statistics.Period.YEAR  -> endDate.with(TemporalAdjusters.firstDayOfYear())
            }

        private fun computeEnd(startDate: LocalDate, period: Statistics.Period): LocalDate =
            when (period) {
                // Starting from any date, this returns the end of its period, so it also snaps an
                // arbitrary date such as today onto its period's end.
                Statistics.Period.WEEK  -> startDate.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
                Statistics.Period.MONTH -> startDate.with(TemporalAdjusters.lastDayOfMonth())
                Statistics.Period.YEAR  -> startDate.with(TemporalAdjusters.lastDayOfYear())
            }
    }

    @Inject
    override lateinit var presenter: StatisticsView

    private lateinit var mAdapter: StatisticsAdapter

    /**
     * Any date inside the interval works, because computeStart and computeEnd adjust it each time
     * it is used.
     */
    private lateinit var statsIntervalEndDate: LocalDate
    /**
     * Null before the first result and after an error, which leaves the graph with an empty map.
     */
    private var statsByType: Map<Statistics.Type, Map<LocalDate, Int>>? = null
    private var period: Statistics.Period = defaultPeriod

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindPresenter(presenter, this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        with(outState) {
            // These keys must match the getString and getSerializable reads in onViewCreated.
            putEnumValue("selectedStatsType", mAdapter.selectedType)
            putEnumValue("statsPeriod", period)
            putSerializable("statsEndDate", statsIntervalEndDate)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_statistics, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // valueOf throws if the stored name no longer matches a constant.
        val statsType = savedInstanceState?.getString("selectedStatsType")?.let { Type.valueOf(it) } ?: defaultStatsType
        val period = savedInstanceState?.getString("statsPeriod")?.let { Statistics.Period.valueOf(it) } ?: defaultPeriod
        val endDate = savedInstanceState?.getSerializable("statsEndDate") as? LocalDate ?: LocalDate.now()

        this.period = period
        // A Wednesday restored or taken from today becomes that week's Sunday under WEEK.
        statsIntervalEndDate = computeEnd(endDate, period)

        mAdapter = StatisticsAdapter().apply {
            selectWhere { it.itemType == statsType }
            // A click redraws the graph from cached statsByType and does not reload from the
            // presenter.
            setItemClickListener { _, stats, _ -> showStatsForType(stats.itemType) }
        }

        // statsByType is still null here, so this draws an empty graph and sets the unit title
        // until data arrives.
        showStatsForType(statsType)
        updateDateLabel()

        view.findViewById<RecyclerView>(ViewIds.statsList).adapter = mAdapter

        view.findViewById<ImageButton>(ViewIds.statsPrevious).setOnClickListener { shiftInterval(-1) }
        view.findViewById<ImageButton>(ViewIds.statsNext).setOnClickListener { shiftInterval(1) }

        updateStatistics()
    }

    private fun updateStatistics() {
        // Both bounds are recomputed from the end date, so a shifted date that is no longer a
        // period boundary still yields the whole period.
        val startOfInterval = computeStart(statsIntervalEndDate, period).toLocalDateTime()
        val endOfInterval = computeEnd(statsIntervalEndDate, period).toEndOfLocalDateTime()
        presenter.loadStatistics(period, startOfInterval, endOfInterval)
    }

    /**
     * The date is read as midnight in UTC, whatever the device time zone, and converted to a Date.
     */
    private fun LocalDate.toLocalDateTime() = Date(atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli())

    /**
     * LocalTime.MAX is cut to milliseconds by toEpochMilli, so the range ends at 23:59:59.999 UTC.
     */
    private fun LocalDate.toEndOfLocalDateTime() = Date(atTime(LocalTime.MAX).toInstant(ZoneOffset.UTC).toEpochMilli())

    private fun shiftInterval(intervalCount: Long) {
        val endDate = statsIntervalEndDate
        // plusMonths clamps to the month's length, so the 31st moved one month into a 30-day month
        // becomes the 30th, which is still inside the intended month.
        statsIntervalEndDate = when (period) {
            Statistics.Period.WEEK -> endDate.plusWeeks(intervalCount)
            Statistics.Period.MONTH -> endDate.plusMonths(intervalCount)
            Statistics.Period.YEAR -> endDate.plusYears(intervalCount)
        }
        updateDateLabel()

        updateStatistics()
    }

    private fun updateDateLabel() {
        val newEndDate = statsIntervalEndDate
        val today = LocalDate.now()

        when (period) {
            Statistics.Period.WEEK -> {
                val startDate = computeStart(newEndDate, period)

                // When the week crosses a month, the start also shows its month and the dash gets
                // spaces, for example "28 Dec - 3 Jan" instead of "3-9 Jan".
                val endDateInNextMonth = !newEndDate.isSameYearMonth(startDate)
                val endDateInNextYear = !newEndDate.isSameYearOfEra(startDate)
                // This is true when the end date's year differs from today's, per isSameYearOfEra,
                // and it adds the year to the end date.
                val startDateInFuture = !today.isSameYearOfEra(newEndDate)

                val startDateFormat = when {
                    endDateInNextYear   -> "d MMM yyyy"
                    endDateInNextMonth  -> "d MMM"
                    else                -> "d"
                }

                val endDateFormat = when {
                    startDateInFuture   -> "d MMM yyyy"
                    else                -> "d MMM"
                }

                requireView().findViewById<TextView>(ViewIds.statsPeriodTitle).text =
                        buildString {
                            append(DisplayFormatters.formatDate(startDate, startDateFormat))

                            if (endDateInNextMonth || endDateInNextYear) {
                                append(" - ")
                            } else {
                                append('-')
                            }
                            append(DisplayFormatters.formatDate(newEndDate, endDateFormat))
                        }
            }

            Statistics.Period.MONTH -> {
                // A month in another year than today's is shown as the short month plus year,
                // otherwise as the full localized month name.
                val endDateInFuture = !today.isSameYearOfEra(newEndDate)

                val monthLabel = if (endDateInFuture)
                    YearMonth.from(newEndDate).format(DateTimeFormatter.ofPattern("MMM yyyy"))
                else
                    Month.from(newEndDate).getDisplayName(TextStyle.FULL, Locale.getDefault())

                requireView().findViewById<TextView>(ViewIds.statsPeriodTitle).text = monthLabel
            }

            Statistics.Period.YEAR -> {
                val yearLabel = Year.from(newEndDate)

                requireView().findViewById<TextView>(ViewIds.statsPeriodTitle).text = yearLabel.toString()
            }
        }

        requireView().findViewById<ImageButton>(ViewIds.statsNext).run {
            // Next stays enabled only while the end date is on or before today; otherwise it is
            // disabled and dimmed to 30% opacity.
            val endDateIsInTheFuture = !newEndDate.isAfter(today)

            isEnabled = endDateIsInTheFuture
            alpha = if (endDateIsInTheFuture) 1f else .3f
        }
    }

    override fun showStatistics(statistics: List<Statistics>) {
        updateData(statistics)

        // Values hidden during loading are shown again once data is in place.
        requireView().findViewById<LoadingBar>(ViewIds.loadingBar).showEmptyState()
        mAdapter.setHideValues(false)
    }

    override fun showLoading() {
        requireView().findViewById<LoadingBar>(ViewIds.loadingBar).showLoading()
        mAdapter.setHideValues(true)
    }

    override fun showError(error: Throwable) {
        // Clearing the data keeps an earlier interval's graph from staying visible under the error
        // message.
        updateData(null)

        requireView().findViewById<LoadingBar>(ViewIds.loadingBar).showErrorMessage(
            null,
            error.getErrorMessageOrDefault(
                context = requireBaseActivity(),
                defaultMessage = R.string.loading_error
            )
        )

        mAdapter.setHideValues(false)
    }

    private fun updateData(items: List<Statistics>?) {

        // associateBy keeps the last entry when two items share a statsType.
        statsByType = items?.associateBy(keySelector = { it.statsType }, valueTransform = { it.values })

        mAdapter.updateStatistics(items)
        // This redraws with whichever type the adapter has selected, so the graph follows the new
        // data.
        showStatsForType(mAdapter.selectedType)

    }

    private fun showStatsForType(type: Type) {
        // type.apiType links the adapter's item type to the key of the loaded statistics, and a
        // missing key gives an empty graph.
        val values = statsByType?.get(type.apiType).orEmpty()

        val xAxisLabelFormatterPattern = when (period) {
            Statistics.Period.WEEK  -> "eee"
            Statistics.Period.MONTH -> "d"
            Statistics.Period.YEAR  -> "MMM"
        }

        // Labels can repeat: under YEAR, two dates in the same month both format as that month,
        // and toMap keeps the later value while preserving the first label's position.
        val labelledValues: Map<String, Int> = values.map { (date, value) ->
            DisplayFormatters.formatDate(date, xAxisLabelFormatterPattern) to value
        }.toMap()

        requireView().findViewById<StatisticsGraphView>(ViewIds.statsGraph).setData(labelledValues)
        // Types without a unit get no unit text, and the view is hidden on the next line.
        requireView().findViewById<TextView>(ViewIds.statsTitleUnit).text = type.unit?.let { getString(it.titleUnitRes) }
        requireView().findViewById<TextView>(ViewIds.statsTitleUnit).applyVisibility(type.unit != null)
    }
}
