/*
 * Immutable locale entry; defaultLanguage marks whether it is the default.
 */
package ia

data class ContractLanguage(
    private val id: Double,
    private val contract: String,
    val locale: String,
    val defaultLanguage: Boolean
)
