/*
 * Holds a code value with an optional state.
 */
package app.auth.model2

data class Code(
        val code: String,
        val state: String?
)
