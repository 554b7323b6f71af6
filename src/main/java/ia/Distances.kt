/*
 * Immutable pair of integer distances for openPark and releaseBike.
 */
package ia

data class Distances(
    val openPark: Int,
    val releaseBike: Int
)
