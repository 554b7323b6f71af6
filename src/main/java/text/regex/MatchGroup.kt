/*
 * Holds one captured group's matched text and its index range.
 */
package text.regex

public data class MatchGroup(val value: String, val range: IntRange)
