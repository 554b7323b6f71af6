/*
 * Extension helpers that answer calendar questions about Date and Calendar values, mostly relative
 * to the present. A Date is read through the calendar property, which builds a new Calendar in the
 * default time zone and locale. The reference instant comes from currentCalendar, shifted by the
 * cloning plus helpers. Small infix field comparisons then decide each match.
 */
package dateutil

import java.util.Calendar
import java.util.Date

import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.ChronoField

/**
 * Compares day of year, year and era with now shifted by dayFromToday days; add carries across
 * year ends, so on 1 January an offset of -1 is checked against 31 December of the previous year.
 */
fun Date.isDayFromToday(dayFromToday: Int = 0): Boolean {
    return isSameDayInYearAs(currentCalendar().plusDays(dayFromToday))
}

internal val Date.isToday get() = this.isDayFromToday()

internal val Date.isYesterday get() = this.isDayFromToday(-1)

/**
 * isSameDayAs compares only month and year, so any day of the shifted month matches; add clamps
 * the day, e.g. 31 January plus one month lands at the end of February.
 */
fun Date.isInMonthFromToday(monthFromToday: Int): Boolean {
    return isSameDayAs(currentCalendar().plusMonths(monthFromToday))
}

// The years may differ so that a week spanning the turn of the year still matches, but the dates
// must lie within eight days of each other.
internal fun Date.isWithinWeekOf(other: Calendar): Boolean {
    // 8L * 24 * 60 * 60 * 1000 is 691,200,000 ms; two dates with equal week numbers a year apart
    // fail this distance check.
    return this.calendar.let { thisCal ->
        thisCal.era == other.era &&
                Math.abs(thisCal.timeInMillis - other.timeInMillis) < 8L * 24 * 60 * 60 * 1000 &&
                thisCal.week == other.week
    }
}

fun Date.isInWeekFromToday(weekFromToday: Int = 0): Boolean {
    return isWithinWeekOf(currentCalendar().plusWeeks(weekFromToday))
}

fun Date.isInYearFromToday(yearFromToday: Int): Boolean {
    return isSameYearAs(currentCalendar().plusYears(yearFromToday))
}

internal val Date.isThisWeek get() = this.isInWeekFromToday()

internal val Date.isLastWeek get() = this.isInWeekFromToday(-1)

/**
 * The calendar property returns a new Calendar, so the receiver is left unchanged; milliseconds
 * keep the receiver's value.
 */
internal fun Date.withTimeOf(time: Date): Date {
    return this.calendar.also { target ->
        time.calendar.apply {
            target.hour = this.hour
            target.minute = this.minute
            target.second = this.second
        }
    }.time
}

/**
 * Positive while the date lies ahead of now and negative once it has passed; millisAgo returns the
 * negation.
 */
fun Date.millisUntil(): Long {
    return this.time - Calendar.getInstance().timeInMillis
}

fun Date.millisAgo(): Long {
    return Calendar.getInstance().timeInMillis - this.time
}

fun Date.compareToCalendar(other: Calendar): Int {
    return compareTo(other.time)
}

/**
 * Strict comparison, as in isInFuture: a date equal to the current instant is neither past nor
 * future.
 */
val Date.isInPast: Boolean
    get() = this.compareToCalendar(currentCalendar()) < 0

fun Date.isInFuture(): Boolean {
    return currentCalendar().compareToDate(this) < 0
}

fun Date.isSameDayAs(other: Calendar): Boolean {
    return this.calendar.isSameDay(other)
}

fun Date.isSameDayInYearAs(other: Calendar): Boolean {
    return this.calendar.isSameDayInSameYear(other)
}

fun Date.isSameYearAs(other: Calendar): Boolean {
    return this.calendar.isSameYear(other)
}

// Inclusive at both ends.
fun Date.isBetween(start: Date, end: Date): Boolean {
    // Checks start <= this <= end, so if start is after end the range is empty and the result is
    // false.
    return this in start..end
}

/**
 * A new instance on every read, so callers may mutate it without touching other results.
 */
internal val Date.calendar: Calendar
    get() = Calendar.getInstance().apply {
        time = this@calendar
    }

/**
 * Month only, and zero-based: January of any two years matches.
 */
fun Calendar.isSameMonth(other: Calendar): Boolean =
        this.month == other.month

fun TemporalAccessor.hasSameMonthAndYear(other: TemporalAccessor): Boolean {
    return this.hasSameMonthOfYear(other) && this.hasSameYearOfEra(other)
}

/**
 * get throws if either accessor lacks the field, for instance a time-only value.
 */
fun TemporalAccessor.hasSameMonthOfYear(other: TemporalAccessor): Boolean {
    val field = ChronoField.MONTH_OF_YEAR
    return this.get(field) == other.get(field)
}

fun TemporalAccessor.hasSameYearOfEra(other: TemporalAccessor): Boolean {
    val field = ChronoField.YEAR_OF_ERA
    return this.get(field) == other.get(field)
}

fun currentCalendar(): Calendar = Calendar.getInstance()

fun Calendar.compareToDate(other: Date): Int {
    return this.time.compareTo(other)
}

val Calendar.day: Int
    get() = this.get(Calendar.DAY_OF_YEAR)

val Calendar.dayOfMonth: Int
    get() = this.get(Calendar.DAY_OF_MONTH)

val Calendar.dayOfWeek: Int
    get() = this.get(Calendar.DAY_OF_WEEK)

val Date.dayOfWeek: Int
    get() = this.calendar.dayOfWeek

val Calendar.era: Int
    get() = this.get(Calendar.ERA)

val Calendar.month: Int
    get() = this.get(Calendar.MONTH)

val Calendar.week: Int
    get() = this.get(Calendar.WEEK_OF_YEAR)

val Calendar.year: Int
    get() = this.get(Calendar.YEAR)


var Calendar.hour: Int
    get() = get(Calendar.HOUR_OF_DAY)
    set(value) = set(Calendar.HOUR_OF_DAY, value)

var Calendar.millisecond: Int
    get() = get(Calendar.MILLISECOND)
    set(value) = set(Calendar.MILLISECOND, value)

var Calendar.minute: Int
    get() = get(Calendar.MINUTE)
    set(value) = set(Calendar.MINUTE, value)

var Calendar.second: Int
    get() = get(Calendar.SECOND)
    set(value) = set(Calendar.SECOND, value)

/**
 * Mutates and returns the receiver, unlike the cloning plus helpers, and leaves milliseconds as
 * they were.
 */
fun Calendar.withTime(hour: Int, minute: Int, second: Int): Calendar = this.apply {
    this.hour = hour
    this.minute = minute
    this.second = second
}

/**
 * Clones first so the receiver is unchanged; add carries into month and year.
 */
fun Calendar.plusDays(day: Int): Calendar {
    return (this.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, day) }
}

fun Calendar.minusDays(day: Int): Calendar {
    return (this.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -day) }
}

fun Calendar.plusWeeks(week: Int): Calendar {
    return (this.clone() as Calendar).apply { add(Calendar.WEEK_OF_YEAR, week) }
}

fun Calendar.plusMonths(month: Int): Calendar {
    return (this.clone() as Calendar).apply { add(Calendar.MONTH, month) }
}

fun Calendar.plusYears(year: Int): Calendar {
    return (this.clone() as Calendar).apply { add(Calendar.YEAR, year) }
}

/**
 * Day of year alone is ambiguous across years (day 60 is 29 February in a leap year and 1 March
 * otherwise), so pair it with isSameYear.
 */
internal infix fun Calendar.isSameDayOfYear(other: Calendar) =
        this.day == other.day

/**
 * Era is checked because the Gregorian YEAR field restarts per era: 1 BC and AD 1 both report year
 * 1.
 */
internal infix fun Calendar.isSameYear(other: Calendar) =
        this.era == other.era && this.year == other.year

// Compares month and year only.
internal infix fun Calendar.isSameDay(other: Calendar) =
        this.isSameMonth(other) && this isSameYear other

infix fun Calendar.isSameDayInSameYear(other: Calendar) =
        this isSameDayOfYear other && this isSameYear other
