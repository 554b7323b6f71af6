/*
 * Holds the parts of an address; any part may be null when missing.
 */
package model

data class Address(
    val street: String?,
    val complement: String?,
    val city: String?,
    val zipCode: String?,
    val country: String?
)
