/*
 * Holds precompiled validation regexes behind getter functions, along with date display constants:
 * a full-text style for day names and the locale's short date pattern.
 */
package app.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.regex.Pattern
import org.threeten.bp.format.TextStyle

object Patterns {

    fun getEmailPattern(): Pattern {
        return EMAIL_PATTERN
    }

    fun getAnyPattern(): Pattern {
        return ANY_PATTERN
    }

    fun getSixDigitPattern(): Pattern {
        return SIX_DIGIT_PATTERN
    }

    /**
     * Matches 1 to 256 allowed local characters, then "@", a domain label, then one or more
     * dot-separated labels.
     */
    private val EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}" +
                    "@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    )

    private val ANY_PATTERN = Pattern.compile("^.+$")

    /**
     * Matches exactly six digits and nothing else.
     */
    private val SIX_DIGIT_PATTERN = Pattern.compile("^\\d{6}$")

    object DatePatterns {
        val textStyle = TextStyle.FULL
        // This is computed once, when DatePatterns first loads, so later locale changes are not
        // picked up.
        val localizedDatePattern = (DateFormat.getDateInstance(DateFormat.SHORT) as SimpleDateFormat).toLocalizedPattern()
    }

}
