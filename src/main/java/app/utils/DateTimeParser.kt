/*
 * Turns text into Dates and phone numbers. parseDate reads one pattern, and parseDateTime tries a
 * fixed list of patterns in turn and returns the first that parses. Both read the text as UTC.
 * parsePhoneNumber hands off to one shared PhoneNumberUtil instance.
 */
package app.utils

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeParser {

    private val phoneUtil = PhoneNumberUtil.getInstance()

    @Throws(ParseException::class)
    fun parseDate(date: String, format: String = "yyyy-MM-dd"): Date? {
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        // Input without a zone is read as UTC, not as the device's time zone.
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.parse(date)
    }

    @Throws(ParseException::class)
    fun parseDateTime(dateTime: String): Date? {
        // Order matters: parse(String) accepts a matching prefix, so the longer patterns must come
        // before "yyyy-MM-dd", or their time parts would be silently dropped.
        val formats = arrayOf(
                "EEE, dd MMM yyyy HH:mm:ss z",
                "EEE, dd MMM yyyy HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd",
                "HH:mm:ss")

        var lastException: ParseException? = null
        for (format in formats) {
            try {
                val formatter = SimpleDateFormat(
                        format,
                        Locale.US)
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                return formatter.parse(dateTime)
            } catch (e: ParseException) {
                lastException = e
            }
        }
        // This is reached only when every pattern has failed, and it rethrows the error from the
        // last pattern tried.
        throw lastException!!
    }

    /**
     * Parse a string phone number
     */
    @Throws(NumberParseException::class)
    fun parsePhoneNumber(phoneNumber: String?, region: String = ""): PhoneNumber {
        // A null number is passed on as an empty string, and the raw input is kept on the result.
        return phoneUtil.parseAndKeepRawInput(phoneNumber ?: "", region)
    }

}
