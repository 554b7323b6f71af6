/*
 * Pairs a country's ISO code with its display text.
 */
package app.model.country

data class Country(
    val iso: String,
    val display: String
)
