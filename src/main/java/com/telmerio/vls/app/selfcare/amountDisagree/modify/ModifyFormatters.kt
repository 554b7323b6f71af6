package com.telmerio.vls.app.selfcare.amountDisagree.modify

import app.utils.Formatters
import java.util.Date

// The date and time formatters under the names this screen calls them by (Formatters.DisplayFormatters).

/** The date in the given pattern. */
internal fun Formatters.formatDefaultDate(date: Date, format: String): String =
    Formatters.DisplayFormatters.formatDateDefault(date, format)

/** A picked day in the given pattern; month 1..12. */
internal fun Formatters.formatCalendarDate(year: Int, month: Int, day: Int, format: String): String =
    Formatters.DisplayFormatters.formatDate(year, month, day, format)

/** A picked time of day in the given pattern. */
internal fun Formatters.formatTimeOfDay(hour: Int, minute: Int, second: Int, format: String): String =
    Formatters.DisplayFormatters.formatTimeOfDay(hour, minute, second, format)
