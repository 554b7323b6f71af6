/*
 * Pairs a total count with a free count, and either may be null.
 */
package model

data class Availability(
    val total: Int?,
    val free: Int?
)
