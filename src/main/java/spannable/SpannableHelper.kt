/*
 * Both functions pass their arguments to ApiErrorUtils unchanged, so their behaviour, including
 * how string must line up with the spannable, is that of ApiErrorUtils.
 */
package spannable

import android.text.SpannableString
import app.utils2.ApiErrorUtils

/**
 * The span helpers as the change-card detail screen names them (the same as ApiErrorUtils'): the
 * first occurrence of a substring of the text set in bold, or in a colour.
 */
object SpannableHelper {

    fun boldSubstring(spannable: SpannableString, string: CharSequence, boldSubString: String): SpannableString =
        ApiErrorUtils.boldSubstring(spannable, string, boldSubString)

    fun colorSubstring(spannable: SpannableString, string: CharSequence, coloredSubString: String, color: Int): SpannableString =
        ApiErrorUtils.colorSubstring(spannable, string, coloredSubString, color)
}
