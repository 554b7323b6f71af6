/*
 * Computes distances between two locations with the iterative Vincenty inverse formula and derives
 * walking minutes from them. Each thread keeps a single-entry cache of the last pair and its
 * results, so repeating that pair skips the iteration, while any other pair overwrites the entry.
 */
package app.nearby

import model.Location
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

object DistanceCalculator {
    /**
     * The ThreadLocal gives every thread its own DistanceCache, so concurrent callers never
     * overwrite each other's entry.
     */
    private val cache = object : ThreadLocal<DistanceCache>() {
        override fun initialValue(): DistanceCache {
            return DistanceCache()
        }
    }

    /**
     * Updates [cache] with the distance and bearing between source and
     * destination using Vincenty formula.
     */
    private fun vincentyInto(source: Location, destination: Location, cache: DistanceCache) {

        val f = 1 / 298.257223563 //WGS-84 ellipsiod
        // This is the second eccentricity squared, (a² − b²) / b², which is later scaled by cos²α
        // to give u².
        val aSqMinusBSqOverBSq = (6378137.0 * 6378137.0 - 6356752.3142 * 6356752.3142) / (6356752.3142 * 6356752.3142)

        // degrees to radians
        val radsanLat1 = source.latitude * 0.017453292519943295
        val radsanLng1 = source.longitude * 0.017453292519943295
        val radsanLat2 = destination.latitude * 0.017453292519943295
        val radsanLng2 = destination.longitude * 0.017453292519943295
        val rDelta = (radsanLng2 - radsanLng1)

        val rUL = atan((1 - f) * tan(radsanLat1))
        val rUS = atan((1 - f) * tan(radsanLat2))
        val cosRUL = cos(rUL)
        val cosRUS = cos(rUS)
        val sinRUL = sin(rUL)
        val sinRUS = sin(rUS)
        val cosRUT2 = cosRUL * cosRUS
        val sinRUT2 = sinRUL * sinRUS

        // λ starts as the longitude difference and is refined by the loop. The vars declared here
        // keep the last pass's values for the series that follows.
        var rLambda = rDelta
        var cosRSig = 0.0
        var sinRSig = 0.0
        var cos2RSigM = 0.0
        var cosSqA = 0.0
        var rSig = 0.0
        var uSq = 0.0
        var sinRLambda = 0.0
        var cosRLambda = 0.0

        // The loop runs at most 20 passes. If the relative change in λ never drops below 1e-12,
        // the loop still ends and the last values are used as they stand.
        for (iteration in 0 until 20) {
            sinRLambda = sin(rLambda)
            cosRLambda = cos(rLambda)
            val sinSqRSig = (cosRUS * sinRLambda) * (cosRUS * sinRLambda) + (cosRUL * sinRUS - sinRUL * cosRUS * cosRLambda) * (cosRUL * sinRUS - sinRUL * cosRUS * cosRLambda)
            sinRSig = sqrt(sinSqRSig)
            cosRSig = sinRUT2 + cosRUT2 * cosRLambda

            rSig = atan2(sinRSig, cosRSig)
            // Coincident points give sin σ = 0, so sin α is set to 0 to avoid dividing by zero.
            val sinRAl = if (sinRSig == 0.0)
                0.0
            else
                cosRUT2 * sinRLambda / sinRSig

            cosSqA = 1.0 - (sinRAl * sinRAl)
            // cos²α is 0 when both points lie on the equator, so this term is taken as 0 rather
            // than divided by zero.
            cos2RSigM = if (cosSqA == 0.0)
                0.0
            else
                cosRSig - (2 * sinRUT2 / cosSqA)
            val c = f / 16 * cosSqA * (4 + f * (4 - 3 * cosSqA))
            val prevRLambda = rLambda
            rLambda = rDelta + (1 - c) * f * sinRAl * (rSig + c * sinRSig * (cos2RSigM + c * cosRSig * (-1 + 2 * cos2RSigM * cos2RSigM)))
            if (abs((rLambda - prevRLambda) / rLambda) < 1e-12) {
                break
            }
        }

        // The series coefficients A and B and the correction Δσ come from u², and s = b·A·(σ − Δσ)
        // in metres.
        uSq = cosSqA * aSqMinusBSqOverBSq
        val a = 1 + uSq / 16384 * (4096 + uSq * (-768 + uSq * (320 - 175 * uSq)))
        val b = uSq / 1024 * (256 + uSq * (-128 + uSq * (74 - 47 * uSq)))
        val delSig = b * sinRSig * (cos2RSigM + b / 4 * (cosRSig * (-1 + 2 * cos2RSigM * cos2RSigM) - b / 6 * cos2RSigM * (-3 + 4 * sinRSig * sinRSig) * (-3 + 4 * cos2RSigM * cos2RSigM)))

        val s = (6356752.3142 * a * (rSig - delSig))

        val a1 = atan2(cosRUS * sinRLambda, cosRUL * sinRUS - sinRUL * cosRUS * cosRLambda)
        val a2 = atan2(cosRUL * sinRLambda, -sinRUL * cosRUS + cosRUL * sinRUS * cosRLambda)

        cache.source = source
        cache.destination = destination
        cache.distance = s.toFloat()
        cache.startBearing = (a1.toFloat() * 57.29577951f)
        cache.endBearing = (a2.toFloat() * 57.29577951f)
    }

    /**
     * Calculates distance in meters between source and destination using
     * Vincenty formula.
     */
    fun distanceMeters(src: Location, dest: Location): Float {
        val temp = cache.get()
        // The result is recomputed only when either endpoint differs from the cached pair. A fresh
        // cache holds (0, 0) to (0, 0) with distance 0, which is correct for that pair.
        if (!(src == temp.source && dest == temp.destination)) {
            vincentyInto(src, dest, temp)
        }
        return temp.distance
    }

    /**
     * Divides the distance by 160 and rounds to the nearest whole number, so 800 m gives 5 and
     * 1000 m gives 6.25, which rounds to 6.
     */
    fun walkingMinutes(src: Location, dest: Location) =
        Math.round(distanceMeters(src, dest) / 160).toInt()


    /**
     * vincentyInto overwrites all five fields together, so the stored pair always describes the
     * stored results.
     */
    private class DistanceCache {
        var source: Location = Location(0.0, 0.0)
        var destination: Location = Location(0.0, 0.0)
        var distance: Float = 0.toFloat()
        var startBearing: Float = 0.toFloat()
        var endBearing: Float = 0.toFloat()
    }

}
