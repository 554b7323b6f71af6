/*
 * Builds delimited text in a StringBuilder and skips null or blank pieces, so no empty gaps or
 * doubled delimiters appear.
 */
package app.extensions

fun StringBuilder.appendWithDelimiter(
    text: CharSequence?,
    delimiter: String
) = this.apply {
    if (!text.isNullOrBlank()) {
        // A builder that is empty or all blank gets no leading delimiter.
        if (isNotBlank()) {
            append(delimiter)
        }
        append(text)
    }
}

fun StringBuilder.appendAll(
    vararg texts: CharSequence?,
    delimiter: String = " ",
    allRequired: Boolean = false
) = this.apply {
    // With allRequired, one null or blank text drops the whole group. Otherwise blanks are
    // skipped, so (a, null, b) gives "a b".
    if (!allRequired || texts.none { it.isNullOrBlank() }) {
        texts.forEach { text -> appendWithDelimiter(text, delimiter) }
    }
}

fun StringBuilder.appendJoined(
    vararg texts: CharSequence?,
    delimiter: String,
    allRequired: Boolean
) = this.appendLine(StringBuilder().appendAll(*texts, delimiter = delimiter, allRequired = allRequired))

fun StringBuilder.appendLine(text: CharSequence?) = appendWithDelimiter(text, "\n")
