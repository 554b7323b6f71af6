package app.utils

import android.net.Uri
import okhttp3.HttpUrl as ParsedUrl
import com.google.gson.JsonObject
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.format.TextStyle
import org.apache.commons.text.WordUtils as TextCapitalizer

object Formatters {

    private val PHONE_UTIL = PhoneNumberUtil.getInstance()
    /**
     * Shared formatter; setCurrency mutates it, so every caller sees the latest currency.
     */
    private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance()

    /**
     * Currency format that drops zero decimals
     */
    private val currencyFormatNoZeroes: NumberFormat = NumberFormat.getCurrencyInstance().apply {
        // With zero minimum fraction digits, 5.0 prints with no decimals but 5.5 keeps its
        // decimals.
        minimumFractionDigits = 0
    }

    private fun parseQueryAndFragment(query: String?, fragment: String?): JsonObject {
        val jsonObject = JsonObject()

        // Pairs without exactly one '=' are dropped, so "a=1&b&c=2=3" yields only a=1. Values are
        // stored as-is, not URL-decoded.
        query?.split("&")
                ?.map {
                    it.split("=")
                }
                ?.filter {
                    it.size == 2
                }
                ?.forEach {
                    jsonObject.addProperty(it[0], it[1])
                }

        // Fragment keys are added after query keys, so a fragment key overwrites a query key with
        // the same name.
        fragment?.split("&")
                ?.map {
                    it.split("=")
                }
                ?.filter {
                    it.size == 2
                }
                ?.forEach {
                    jsonObject.addProperty(it[0], it[1])
                }
        return jsonObject
    }

    fun normalizeUri(uri: Uri): Uri {
        // Replace the # by a & so the fragment becomes part of the query
        return Uri.parse(uri.toString().replace("#", "&"))
    }

    /**
     * Both formatters must be updated together, or the two currency output variants would
     * disagree.
     */
    fun setCurrency(currency: Currency) {
        currencyFormat.currency = currency
        currencyFormatNoZeroes.currency = currency
    }

    private fun extractQueryData(uri: Uri): JsonObject {
        return parseQueryAndFragment(uri.query, uri.fragment)
    }

    fun extractUrlData(url: ParsedUrl): JsonObject {
        return parseQueryAndFragment(url.query, url.fragment)
    }

    fun extractDataString(uri: Uri): String {
        return extractQueryData(uri).toString()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    object DisplayFormatters {

        fun formatDate(dateTime: LocalDate, format: String?): String {
            val formatter = format?.let {
                // A custom pattern uses the default locale; a null format falls back to the
                // localized short style.
                DateTimeFormatter.ofPattern(format, Locale.getDefault())
            } ?: DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
            return formatter.format(dateTime)
        }

        /**
         * Format date to the default locale.
         * SimpleDateFormat is be used if a custom format is given
         */
        fun formatDateDefault(date: Date, format: String? = null): String {
            return when (format) {
                null -> DateFormat.getDateInstance(DateFormat.SHORT)
                else -> SimpleDateFormat(format, Locale.getDefault())
            }.format(date)
        }

        /**
         * Format date to the default locale
         * @param year full year
         * @param month Month [1..12]
         */
        fun formatDate(year: Int, month: Int, day: Int, format: String?): String {
            // Fields other than year, month and day keep the current time of day.
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, year)
            // Calendar months are zero-based, so month 1 maps to January.
            cal.set(Calendar.MONTH, month - 1)
            cal.set(Calendar.DAY_OF_MONTH, day)

            return formatDateDefault(cal.time, format)
        }

        /**
         * Lowercase the word and capitalize it with '-' and ' ' as delimiters
         */
        fun capitalizeWords(word: String?): String? {
            if (word == null) {
                return null
            }
            return TextCapitalizer.capitalize(word.lowercase(Locale.getDefault()), '-', ' ')
        }

        /**
         * Format a card number to display only the last 4 digits.
         */
        fun maskCardNumber(cardNumber: String?): String {
            // Strings of four characters or fewer return an empty string rather than a partial
            // mask.
            return if (cardNumber != null && cardNumber.length > 4) "**** ${cardNumber.takeLast(4)}" else ""
        }

        /**
         * Format currency depending on locale
         */
        fun formatCurrency(amount: Double): String {
            return currencyFormat.format(amount)
        }

        /**
         * Format currency depending on locale.
         * The difference with @formatCurrency is that it will hide decimals if there are all zeroes.
         */
        fun formatCurrencyNoZeroes(amount: Double): String {
            return currencyFormatNoZeroes.format(amount)
        }

        /**
         * Trying to parse the leading number in [name]. If it fails, then return [defaultNumber]
         */
        fun extractLeadingNumber(name: String, defaultNumber: Long): String {
            val result = NUMBER_PREFIX_REGEX.find(name)
            // Example: "#12 - Station" returns "12"; a name without the dash pattern returns
            // defaultNumber.
            return if (result != null && result.groups[1]?.value != null) {
                result.groups[1]?.value!!
            } else {
                defaultNumber.toString()
            }
        }

        /**
         * Remove the leading number prefix from [name]
         */
        fun removeLeadingNumber(name: String): String {
            // Example: "#12 - Station" becomes "Station". Names with no prefix are returned
            // unchanged.
            return NUMBER_PREFIX_REGEX.replace(name, "")
        }

        fun formatPhoneNational(rawPhone: String?, format: PhoneNumberUtil.PhoneNumberFormat): String? {
            // An empty region means only numbers with a leading '+' country code will parse.
            return formatPhoneString(rawPhone, "", format)
        }

        fun formatPhoneString(rawPhone: String?, region: String, format: PhoneNumberUtil.PhoneNumberFormat): String? {
            if (rawPhone == null) return null

            val phoneProto = try {
                PHONE_UTIL.parseAndKeepRawInput(rawPhone, region)
            } catch (e: NumberParseException) {
                // a parsing error mean that the string is not a valid phone number
                e.printStackTrace()
                // Unparseable input is returned unformatted rather than as null.
                return rawPhone
            }
            return formatPhone(phoneProto, format)
        }

        /**
         * Parse the country code of a raw phone number
         */
        fun parseCountryCode(number: String?, region: String): Int? {
            val phoneProto = try {
                PHONE_UTIL.parse(number, region)
            } catch (e: NumberParseException) {
                // a parsing error mean that the string is not a valid phone number
                e.printStackTrace()
                return null
            }
            return when {
                // A number that parses but is not valid yields null instead of its country code.
                PHONE_UTIL.isValidNumber(phoneProto) -> phoneProto.countryCode
                else -> null
            }
        }

        /**
         * Format a phone number with the given format
         */
        fun formatPhone(phone: PhoneNumber, format: PhoneNumberUtil.PhoneNumberFormat = PhoneNumberUtil.PhoneNumberFormat.NATIONAL): String {
            return if (PHONE_UTIL.isValidNumber(phone)) {
                PHONE_UTIL.format(phone, format)
            } else {
                // Relies on rawInput having been kept at parse time; numbers parsed without
                // keeping raw input would have none.
                phone.rawInput
            }
        }

        /**
         * Format a duration in seconds to the form: mm:ss or hh:mm:ss
         */
        fun formatDuration(duration: Long): String {
            // Get the number of seconds (5 minutes -> 300s -> 0s only)
            val seconds = duration % 60
            // Get full minutes
            val minutes = duration / 60
            // Get full hours
            val hours = minutes / 60
            // Example: 3725 seconds gives hours 1, minutes 62, seconds 5, printed as "01:02:05".
            val decimalFormat = DecimalFormat("00")
            return when {
                // Durations of exactly 24 hours still print in full; the cap applies only above 24
                // hours.
                hours > 24 -> "> 24 h"
                hours > 0 -> "${decimalFormat.format(hours)}:${decimalFormat.format(minutes % 60)}:${decimalFormat.format(seconds)}"
                // This branch and the next produce the same output, such as "00:45" for 45
                // seconds.
                minutes > 0 -> "${decimalFormat.format(minutes)}:${decimalFormat.format(seconds)}"
                else -> "${decimalFormat.format(minutes)}:${decimalFormat.format(seconds)}"
            }
        }

        fun formatDateTime(dateTime: Date, format: String? = null): String {
            return (format?.let {
                SimpleDateFormat(format, Locale.getDefault())
            } ?: DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)).format(dateTime)
        }

        /**
         * Returns only the seconds within the minute: 125 gives "05".
         */
        fun formatSeconds(duration: Long): String {
            // Get the number of seconds (5 minutes -> 300s -> 0s only)
            val seconds = duration % 60
            val decimalFormat = DecimalFormat("00")
            return decimalFormat.format(seconds)
        }

        /**
         * Minutes are not wrapped at 60: 3725 gives "62".
         */
        fun formatMinutes(duration: Long): String {
            // Get full minutes
            val minutes = duration / 60
            val decimalFormat = DecimalFormat("00")
            return decimalFormat.format(minutes)
        }

        fun formatTimeOfDay(hour: Int, minute: Int, second: Int = 0, format: String? = null): String {
            val cal = Calendar.getInstance()
            // Hour uses the 24-hour field, so valid values are 0 to 23.
            cal.set(Calendar.HOUR_OF_DAY, hour)
            cal.set(Calendar.MINUTE, minute)
            cal.set(Calendar.SECOND, second)

            return formatTimeOfDate(cal.time, format)
        }

        /**
         * Leading number prefix of a name:
         * start anchor is required
         * optional hash mark (#)
         * number (1)
         * followed by an optional whitespace character
         * followed by a dash (-)
         * followed by an optional whitespace character
         */
        private val NUMBER_PREFIX_REGEX = "^#?(\\d+)\\s?-\\s?".toRegex()

        fun formatTimeOfDate(time: Date, format: String? = null): String {
            return when (format) {
                null -> DateFormat.getTimeInstance(DateFormat.SHORT)
                else -> SimpleDateFormat(format, Locale.getDefault())
            }.format(time)
        }

        fun formatTime(time: LocalTime, format: String? = null): CharSequence {
            return when (format) {
                null -> DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                else -> DateTimeFormatter.ofPattern(format)
            }.withLocale(Locale.getDefault()).format(time)
        }

        /**
         * The full day name is the default, for example "Monday" in an English locale.
         */
        fun formatDayOfWeek(dayOfWeek: DayOfWeek, format: TextStyle = Patterns.DatePatterns.textStyle): CharSequence {
            return dayOfWeek.getDisplayName(format, Locale.getDefault())
        }

    }

    /**
     * Formatters with fixed default patterns and E164 phone formatting
     */
    @Suppress("MemberVisibilityCanBePrivate")
    object DateFormatters {

        fun formatDate(date: Date, format: String = "yyyy-MM-dd"): String {
            val formatter = SimpleDateFormat(format, Locale.getDefault())
            return formatter.format(date)
        }

        /**
         * Always formatted in UTC regardless of device zone; the default pattern carries no zone
         * suffix.
         */
        fun formatDateTimeUtc(dateTime: Date, format: String = "yyyy-MM-dd'T'HH:mm:ss"): String {
            val formatter = SimpleDateFormat(format, Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            return formatter.format(dateTime)
        }

        fun formatPhone(phone: PhoneNumber): String {
            return if (PHONE_UTIL.isValidNumber(phone)) {
                PHONE_UTIL.format(phone, PhoneNumberUtil.PhoneNumberFormat.E164)
            } else {
                phone.rawInput
            }
        }

        /**
         * Format a phone number string to the E164 format
         * the region ([country]) is used as a hint
         */
        fun formatPhoneNumber(number: String?, country: String): String {
            return try {
                // A null number is parsed as empty, which throws and then returns "".
                val phone = PHONE_UTIL.parseAndKeepRawInput(number ?: "", country)
                formatPhone(phone)
            } catch (e: NumberParseException) {
                e.printStackTrace()
                number ?: ""
            }
        }

    }

}
