package model

/**
 * Plain doubles, with no range check on latitude or longitude.
 */
data class Location(
    val latitude: Double,
    val longitude: Double
) : java.io.Serializable {
    /** The device's heading in degrees, where the position comes from the device (else 0); not part of equality. */
    var bearing: Float = 0f
}
