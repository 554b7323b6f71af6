/*
 * Validates user input such as emails, names, passwords, phone numbers and dates, and supplies a
 * default map position. A password must pass a pattern match and two character-sequence
 * rejections. A phone number is parsed with libphonenumber before it is checked against its
 * region.
 */
package app.util

import app.utils.DateTimeParser
import app.utils.Patterns
import com.google.android.gms.maps.model.LatLng
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode
import model.Location
import com.telmerio.vls.AppConstants
import dateutil.compareToCalendar
import java.util.Calendar
import java.util.Date
import java.util.Locale

object InputValidator {


    /**
     * Checks whether every character differs from the next one by exactly one
     */
    private fun hasSequentialChars(password: String): Boolean {
        // For strings shorter than two characters the range is empty, so the method returns true.
        for (i in 0..(password.length - 2)) {
            val firstLetter = password[i]
            val secondLetter = password[i + 1]

            // Both directions count, so 123456, 654321 and also 121212 are reported as sequential.
            if (firstLetter - secondLetter != 1 && secondLetter - firstLetter != 1) {
                return false
            }
        }
        return true
    }

    /**
     * Checks whether all characters are the same
     */
    private fun hasRepeatedChars(password: String): Boolean {
        // Example: 111111 returns true, while 111112 returns false at the last pair.
        for (i in 0..(password.length - 2)) {
            if (password[i] != password[i + 1]) {
                return false
            }
        }
        return true
    }

    fun defaultLocation(): Location {
        return Location(
                AppConstants.LATITUDE_DEFAULT_LOCATION.toDouble(),
                AppConstants.LONGITUDE_DEFAULT_LOCATION.toDouble()
        )
    }

    fun defaultLatLng(): LatLng {
        return LatLng(
                AppConstants.LATITUDE_DEFAULT_LOCATION.toDouble(),
                AppConstants.LONGITUDE_DEFAULT_LOCATION.toDouble()

        )
    }

    /**
     * A date is past when compareToCalendar against the current moment is negative.
     */
    fun isPastDate(birthday: Date): Boolean {
        val today = Calendar.getInstance()
        return birthday.compareToCalendar(today) < 0
    }

    fun isValidEmail(email: String): Boolean {
        return Patterns.getEmailPattern().matcher(email).matches()
    }

    fun isValidName(name: String): Boolean {
        return Patterns.getAnyPattern().matcher(name).matches()
    }

    /**
     * Even a value that matches the pattern is rejected when it is one repeated character, such as
     * 000000, or steps by one, such as 123456.
     */
    fun isValidPassword(password: String): Boolean {
        return Patterns.getSixDigitPattern().matcher(password).matches() &&
                !hasRepeatedChars(password) &&
                !hasSequentialChars(password)
    }

    fun isValidPhone(phone: String, phoneCode: PhoneCode): Boolean {
        return try {
            // The code's text is placed in front of the entered digits, so code 33 and 612345678
            // become 33612345678, which is parsed for the code's country.
            val phoneNumber = DateTimeParser.parsePhoneNumber(phoneCode.code.toString() + phone, phoneCode.country)
            PhoneNumberUtil.getInstance().isValidNumberForRegion(
                    phoneNumber,
                    phoneCode.country
            )
        } catch (e: NumberParseException) {
            // Only parse failures map to false; other exceptions propagate.
            false
        }
    }

    /**
     * Only a lowercase first character is title-cased with the default locale, so abc becomes Abc,
     * while Abc and 1abc stay unchanged and an empty string is returned as is.
     */
    fun String.capitalize(): String =
            if (isNotEmpty()) {
                val firstChar = this[0]
                buildString {
                    append(
                            if (firstChar.isLowerCase())
                                firstChar.titlecase(Locale.getDefault())
                            else
                                firstChar.toString()
                    )
                    append(this@capitalize.substring(1))
                }
            } else {
                this
            }
}
