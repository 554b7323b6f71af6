/*
 * A title and description, tied to a Locale kept private.
 */
package app.gartemex

import java.util.Locale

data class Content2(
    private val language: Locale,
    val title: String,
    val description: String
)
