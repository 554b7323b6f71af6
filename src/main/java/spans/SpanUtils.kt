/*
 * Both public styles share spanSubstring and differ only in the span object they create.
 */
package spans

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

/**
 * Styles the first occurrence of a substring inside a text; a substring that is not found leaves
 * the spannable unchanged.
 */
object SpanUtils {

    fun colorSubstring(spannable: SpannableString, text: String, substring: String, color: Int): SpannableString =
        spanSubstring(spannable, text, substring, ForegroundColorSpan(color))

    fun strikethroughSubstring(spannable: SpannableString, text: String, substring: String): SpannableString =
        spanSubstring(spannable, text, substring, StrikethroughSpan())

    private fun spanSubstring(spannable: SpannableString, text: String, substring: String, span: Any): SpannableString {
        // The offset is found in text but applied to spannable, so text must hold the spannable's
        // characters. For example, "Total 12 €" with "12 €" spans 6 to 10.
        val start = text.indexOf(substring)
        if (start >= 0) {
            // With EXCLUSIVE_EXCLUSIVE, text later inserted at either edge is not styled.
            spannable.setSpan(span, start, start + substring.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
