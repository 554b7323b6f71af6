/*
 * Immutable contract record holding names, locale, currency, URL, aliases, languages, location and
 * a Features value. Id, timestamps, timezone, location and the name in kiwiName are private, so
 * callers read only the remaining fields.
 */
package ia

import app.contract.Features
import model.Location

data class Contract(
    private val id: Int,
    val name: String?,
    val commercialName: String?,
    val language: String?,
    private val kiwiName: String?,
    val currency: String?,
    private val timezone: String?,
    val url: String?,
    private val createdAt: String?,
    private val updatedAt: String?,
    val aliases: List<Alias>,
    val languages: List<ContractLanguage>,
    private val location: Location?,
    val features: Features
){
    companion object {
        /**
         * Builds a placeholder contract from a name alone: id 0, every other nullable field null,
         * empty alias and language lists, and Features.default.
         */
        fun createContract(name: String) : Contract {
            return Contract(
                0,
                name,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                listOf(),
                listOf(),
                null,
                Features.default
            )
        }
    }
}
