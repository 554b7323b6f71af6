package model

/**
 * Plain doubles, with no range check on latitude or longitude.
 */
data class Location(
    val latitude: Double,
    val longitude: Double
) : java.io.Serializable
