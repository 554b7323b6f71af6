/*
 * Wraps an Android Location with floor levels and lazily derives radians, an Earth-centered
 * cartesian vector on a sphere of radius 6378137 m, and quaternion rotations between the ECEF
 * frame and the local East-North-Up and East-Up-South frames. Equality compares latitude and
 * longitude within a tolerance, levels through LevelUtils, and altitude. projectOnto works on unit
 * vectors of this point and of a Segment's ends. It then converts the result back through
 * fromCartesian, which seeds the cartesian cache.
 */
package com.garviro.sdk.core.model.entities

import android.location.Location
import converters.LocationConverter
import geo.distanceBetween
import geo.toPoint
import geometry.CartesianVector
import geometry.Quaternion
import geometry.normalize
import level.LevelUtils
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Equality is tolerance based, so hashCode returns one constant that all equal coordinates
 * share.
 */
data class Coordinate constructor(
    val location: Location,
    val levels: List<Int> = emptyList(),
    val altitudeOverride: Float? = null
) {
    /**
     * Builds a coordinate from degrees on a new Location whose provider is "Manual";
     * altitudeOverride stays null and a fresh Location has no altitude, so altitude reads null.
     */
    constructor(
        latitude: Double,
        longitude: Double,
        levels: List<Int> = emptyList()
    ) : this(
        Location("Manual"),
        levels
    ) {
        // Mutating the location here is safe for the lazy values because none of them has been
        // read yet.
        setPosition(latitude, longitude)
    }

    val latitude: Double get() = location.latitude
    val longitude: Double get() = location.longitude
    val altitude: Double? get() = if (location.hasAltitude()) location.altitude else null
    val bearing: Float get() = location.bearing

    /**
     * These lazy values are read once from location at first access, so later edits to the
     * location's latitude or longitude do not update them.
     */
    val latitudeRadians by lazy { Math.toRadians(latitude) }

    val longitudeRadians by lazy { Math.toRadians(longitude) }

    // Rotation from the ECEF frame to the East-North-Up frame
    internal val ecefToEnuRot by lazy {
        val first = Quaternion.rotationX(latitude - 90)
        val second = Quaternion.rotationZ(-longitude - 90)
        // The arguments are the components of the Hamilton product first × second, scalar part
        // last, so second acts on a vector before first; at latitude 0, longitude 0 this combines
        // rotationX(-90) with rotationZ(-90).
        Quaternion(
            first.w * second.x + first.x * second.w + first.y * second.z - first.z * second.y,
            first.w * second.y - first.x * second.z + first.y * second.w + first.z * second.x,
            first.w * second.z + first.x * second.y - first.y * second.x + first.z * second.w,
            first.w * second.w - first.x * second.x - first.y * second.y - first.z * second.z
        )
    }

    // Rotation from the East-North-Up frame to the ECEF frame
    internal val enuToEcefRot by lazy {
        // Inverse of ecefToEnuRot: the same two rotations with negated angles in reverse order,
        // since (XZ)⁻¹ = Z⁻¹X⁻¹.
        val first = Quaternion.rotationZ(longitude + 90)
        val second = Quaternion.rotationX(90 - latitude)
        Quaternion(
            first.w * second.x + first.x * second.w + first.y * second.z - first.z * second.y,
            first.w * second.y - first.x * second.z + first.y * second.w + first.z * second.x,
            first.w * second.z + first.x * second.y - first.y * second.x + first.z * second.w,
            first.w * second.w - first.x * second.x - first.y * second.y - first.z * second.z
        )
    }

    // Rotation from the ECEF frame to the East-Up-South frame
    internal val ecefToEusRot by lazy {
        val first = Quaternion.rotationX(latitude - 180)
        val second = Quaternion.rotationZ(-longitude - 90)
        Quaternion(
            first.w * second.x + first.x * second.w + first.y * second.z - first.z * second.y,
            first.w * second.y - first.x * second.z + first.y * second.w + first.z * second.x,
            first.w * second.z + first.x * second.y - first.y * second.x + first.z * second.w,
            first.w * second.w - first.x * second.x - first.y * second.y - first.z * second.z
        )
    }

    // Rotation from the East-Up-South frame to the ECEF frame
    internal val eusToEcefRot by lazy {
        // Inverse of ecefToEusRot, built the same way: Z(lon + 90) undoes Z(-lon - 90) and X(180 -
        // lat) undoes X(lat - 180).
        val first = Quaternion.rotationZ(90 + longitude)
        val second = Quaternion.rotationX(180 - latitude)
        Quaternion(
            first.w * second.x + first.x * second.w + first.y * second.z - first.z * second.y,
            first.w * second.y - first.x * second.z + first.y * second.w + first.z * second.x,
            first.w * second.z + first.x * second.y - first.y * second.x + first.z * second.w,
            first.w * second.w - first.x * second.x - first.y * second.y - first.z * second.z
        )
    }

    val point by lazy { toPoint(location) }

    private var _cartesian: CartesianVector? = null

    /**
     * A cartesian representation of this coordinate
     */
    val cartesian: CartesianVector
        get() = _cartesian ?: computeCartesian()

    /**
     * Altitude is ignored; for example, latitude 0 and longitude 90 give about (0, 6378137, 0),
     * and latitude 90 gives about (0, 0, 6378137).
     */
    private fun computeCartesian(): CartesianVector {
        // Unit vector scaled by the Earth radius in meters
        val result =
            CartesianVector(
                cos(latitudeRadians) * cos(longitudeRadians),
                cos(latitudeRadians) * sin(longitudeRadians),
                sin(latitudeRadians)
            ).let {
                CartesianVector(
                    6378137.0 * it.x,
                    6378137.0 * it.y,
                    6378137.0 * it.z,
                )
            }
        // Caching the vector lets later reads of cartesian skip the trigonometry.
        _cartesian = result
        return result
    }

    /**
     * Only the secondary constructor calls this, and it writes into the wrapped Location in place.
     */
    private fun setPosition(latitude: Double, longitude: Double) {
        this.location.latitude = latitude
        this.location.longitude = longitude
    }

    /**
     * Initial bearing in degrees east of true north, as given by android.location.Location; levels
     * are not checked.
     */
    fun bearingTo(other: Coordinate): Float {
        return location.bearingTo(other.location)
    }

    /**
     * Uses the default tolerances of equalsWithin; any non-Coordinate gives false.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Coordinate) {
            equalsWithin(
                this,
                other
            )
        } else false
    }

    /**
     * Get the distance in meters to a Coordinate in the same levels
     * Return null if levels are different
     */
    fun distanceTo(other: Coordinate): Double? {
        // Returns null instead of a distance when LevelUtils reports the two level lists as
        // incompatible.
        if (!LevelUtils.areCompatible(levels, other.levels)) return null;

        return distanceBetween(point, other.point)
    }

    /**
     * Every coordinate lands in the same hash bucket, so hash-based sets and maps fall back to
     * equals on each entry.
     */
    override fun hashCode(): Int {
        return 0
    }

    /**
     * Projects this coordinate on a segment if their levels are compatible
     */
    fun projectOnto(segment: Segment): Coordinate? {
        val start = segment.start
        val end = segment.end

        if (!LevelUtils.areCompatible(segment.levels, levels)) return null

        val a = normalize(start.cartesian)
        val b = normalize(end.cartesian)
        val c = normalize(cartesian)

        // Normal of the great circle through both ends of the segment
        val d = CartesianVector(
            a.y * b.z - a.z * b.y,
            a.z * b.x - a.x * b.z,
            a.x * b.y - a.y * b.x
        )
        // The normal is exactly zero only when both ends point in the same or opposite directions;
        // no single great circle is then defined, so null is returned.
        if (sqrt(d.x * d.x + d.y * d.y + d.z * d.z) == 0.0) return null

        // e = c × d and f = d × e give c minus its component along d, that is, this point pushed
        // into the great-circle plane; after normalizing, this is the nearest point on that
        // circle.
        val e = CartesianVector(
            c.y * d.z - c.z * d.y,
            c.z * d.x - c.x * d.z,
            c.x * d.y - c.y * d.x
        )
        val f = normalize(
            CartesianVector(
                d.y * e.z - d.z * e.y,
                d.z * e.x - d.x * e.z,
                d.x * e.y - d.y * e.x
            )
        )
        // Scaled by the Earth radius in meters
        val g = f.let {
            CartesianVector(
                6378137.0 * it.x,
                6378137.0 * it.y,
                6378137.0 * it.z
            )
        }

        // The projected point takes the segment's combined levels, not this coordinate's levels.
        val result = fromCartesian(g, segment.levels)

        // The point must be on the segment
        val distanceDelta = abs(
            distanceBetween(start.point, end.point) -
                    distanceBetween(start.point, result.point) -
                    distanceBetween(end.point, result.point)
        )

        // The foot lies on the arc only when |AB| − |AP| − |PB| is within 1e-3 m; a foot 5 m past
        // the end of a 100 m segment gives |AP| = 105 and |PB| = 5, a delta of 10, so the result
        // is null.
        if (distanceDelta > 1e-3) return null

        // Marks the result as derived rather than measured.
        result.location.provider = "Projection"
        val altitudeA = start.altitude
        val altitudeB = end.altitude
        // Altitude is the mean of both ends, for example 10 and 14 give 12; if either end lacks
        // altitude, the result has none.
        val altitude = if (altitudeA != null && altitudeB != null) {
            (altitudeA + altitudeB) / 2
        } else null
        if (altitude == null) {
            result.location.removeAltitude()
        } else {
            result.location.altitude = altitude
        }

        return result
    }

    override fun toString(): String {
        return "Coordinate(" +
                "latitude=$latitude, " +
                "longitude=$longitude, " +
                "levels=$levels, " +
                "altitude=$altitude, " +
                "bearing=$bearing, " +
                "hasAttitude=${location.hasAltitude()}" +
                ")"
    }

    companion object {
        /**
         * positionEpsilon is in degrees, and 1e-8 degrees is roughly 1 mm at the equator;
         * altitudeEpsilon is in the units of Location altitude.
         */
        fun equalsWithin(
            lhs: Coordinate,
            rhs: Coordinate,

            positionEpsilon: Double = 1e-8,

            altitudeEpsilon: Double = 1e-3
        ): Boolean {
            val isPositionMatch =
                abs(rhs.latitude - lhs.latitude) < positionEpsilon &&
                        abs(rhs.longitude - lhs.longitude) < positionEpsilon

            val isLevelsMatch = LevelUtils.areEqual(lhs.levels, rhs.levels)

            // Altitudes match when both are null or both are set and differ by less than
            // altitudeEpsilon; one null and one set never match.
            val isAltitudeMatch =
                lhs.altitude.let { altitudeA ->
                    rhs.altitude.let { altitudeB ->
                        if (altitudeA == altitudeB) true // Null matches null

                        else if (altitudeA != null && altitudeB != null)
                            abs(altitudeB - altitudeA) < altitudeEpsilon

                        else false
                    }
                }

            return isPositionMatch && isLevelsMatch && isAltitudeMatch
        }

        /**
         * Rebuilds a Location through LocationConverter and seeds _cartesian with the given
         * vector, so cartesian returns that exact vector without recomputing it.
         */
        internal fun fromCartesian(
            cartesian: CartesianVector,
            levels: List<Int>
        ): Coordinate {
            val location = LocationConverter.toLocation(cartesian)
            return Coordinate(
                location,
                levels
            ).also {
                it._cartesian = cartesian
            }
        }
    }
}
