/*
 * Reformats a phone number while the user types, using libphonenumber's as-you-type formatter for
 * the country of phoneCode. afterTextChanged feeds each non-separator character through
 * formatWithCursor to rebuild the text and the cursor position. If the text has no separators and
 * already equals the formatted output, it retries with the +code prefix and strips that prefix
 * again. The before/onTextChanged hooks spot edits made only of separators and set skipNextChange,
 * which suspends formatting until the field is emptied. isUpdating keeps the watcher from reacting
 * to its own replace.
 */
package ui.widget

import android.os.Build
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode

class PhoneNumberFormattingWatcher(phoneCode: PhoneCode) : TextWatcher {

    /**
     * Setting a new code also replaces the formatter, so the new country applies from the next
     * formatting pass.
     */
    var phoneCode: PhoneCode = phoneCode
        set(value) {
            field = value
            formatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(value.country)
        }

    private lateinit var formatter: AsYouTypeFormatter

    /**
     * Goes through the setter so the lateinit formatter exists before any text event arrives.
     */
    init {
        this.phoneCode = phoneCode
    }

    private var isUpdating = false

    private fun formatNumber(lastNonSeparator: Char, hasCursor: Boolean): String =
        if (hasCursor) {
            formatter.inputDigitAndRememberPosition(lastNonSeparator)
        } else {
            formatter.inputDigit(lastNonSeparator)
        }

    private fun isSeparatorsOnly(s: CharSequence, start: Int, count: Int): Boolean {
        val changedChars = mutableListOf<Char>().apply {
            for (i in start until (start + count)) {
                add(s[i])
            }
        }
        return changedChars.all { !PhoneNumberUtils.isNonSeparator(it) }
    }

    private fun formatWithCursor(text: CharSequence, cursor: Int): Pair<String?, Boolean> {
        formatter.clear()
        var info = false

        // Each digit is fed one step late, so the cursor flag set at index cursor-1 attaches to
        // the digit at or just before it. For "123" with cursor 2, '2' is fed with
        // inputDigitAndRememberPosition.
        var lastNonSeparator: Char = Char.MIN_VALUE
        var hasCursor = false
        var result: String? = null

        for (i in text.indices) {
            val char = text[i]
            if (PhoneNumberUtils.isNonSeparator(char)) {
                if (lastNonSeparator != Char.MIN_VALUE) {
                    result = formatNumber(lastNonSeparator, hasCursor)
                    hasCursor = false
                }
                lastNonSeparator = char
            } else {
                info = true
            }
            if (i == cursor - 1) {
                hasCursor = true
            }
        }
        if (lastNonSeparator != Char.MIN_VALUE) {
            result = formatNumber(lastNonSeparator, hasCursor)
        }
        return Pair(result, info || text.toString() != result)
    }

    private var skipNextChange = false

    private fun resetFormatter() {
        skipNextChange = true
        formatter.clear()
    }

    @Synchronized
    override fun afterTextChanged(text: Editable) {
        if (skipNextChange) {
            // Stays true while the field has text, so formatting resumes only after the field is
            // cleared.
            skipNextChange = text.isNotEmpty()
            return
        }

        if (isUpdating) return

        val cursor = Selection.getSelectionEnd(text)
        val (formatted, info) = formatWithCursor(text, cursor)
        var withCursor = formatted

        if (!info) {
            val startString = "+" + phoneCode.code
            withCursor = formatWithCursor(startString + text, cursor).first
            if (withCursor != null) {
                if (withCursor.startsWith(startString)) {
                    withCursor = withCursor.substring(startString.length)
                }
                if (withCursor.startsWith(" ")) {
                    withCursor = withCursor.substring(1)
                }
            }
        }

        withCursor?.let {
            isUpdating = true
            // The cursor shifts by the length change: if formatting adds one character, a cursor
            // at 7 moves to 8.
            val differenceSize = it.length - text.length
            val cursorPosition = cursor + differenceSize

            text.replace(0, text.length, it, 0, it.length)

            // The selection is set only if the text now equals the formatted string and the
            // position lies within its bounds.
            if (it == text.toString() && (cursorPosition in 0..(text.length))) {
                Selection.setSelection(text, cursorPosition)
            }
            isUpdating = false
        }
        // Tagging the whole text as a telephone TtsSpan, available from API 23, lets screen
        // readers read it as a number.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PhoneNumberUtils.addTtsSpan(text, 0, text.length)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Here count is the number of old characters being replaced. If only separators are being
        // removed or overwritten, formatting is suspended, so the user can delete the formatting
        // characters.
        if (!isUpdating && !skipNextChange && count > 0 && isSeparatorsOnly(s, start, count)) {
            resetFormatter()
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Here count is the number of inserted characters, so typing only separators also suspends
        // formatting.
        if (!isUpdating && !skipNextChange && count > 0 && isSeparatorsOnly(s, start, count)) {
            resetFormatter()
        }
    }

}
