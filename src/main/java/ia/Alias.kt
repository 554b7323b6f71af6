/*
 * Immutable name with a private context, and both fields count in equality.
 */
package ia

data class Alias(
    val name: String,
    private val context: String
)
