/*
 * parseDate parses with the caller's pattern in UTC and returns null on failure. parseTime uses
 * the locale's short time style and throws instead.
 */
package app.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeParser {

    fun parseDate(date: String, format: String?): Date? {
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            formatter.parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    @Throws(ParseException::class)
    fun parseTime(time: String): Date? {
        // No UTC zone is set here, so the default time zone applies.
        return DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).parse(time)
    }

}
