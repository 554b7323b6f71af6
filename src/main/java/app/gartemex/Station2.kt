/*
 * A station's integer code and optional label, both kept private.
 */
package app.gartemex

data class Station2(
        private val code: Int,
        private val label: String?
)
