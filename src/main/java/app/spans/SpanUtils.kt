/*
 * Exposes ApiErrorUtils.boldSubstring as a SpannableString extension: the receiver, the text and
 * the substring are forwarded unchanged and its result is returned.
 */
package app.spans

import android.text.SpannableString
import app.utils2.ApiErrorUtils

/**
 * Span helpers in receiver form, as the subscription detail screens use them inside with(SpanUtils):
 * the first occurrence of a substring of the text set in bold (ApiErrorUtils.boldSubstring).
 */
object SpanUtils {

    fun SpannableString.boldSubstring(string: CharSequence, boldSubString: String): SpannableString =
        ApiErrorUtils.boldSubstring(this, string, boldSubString)
}
