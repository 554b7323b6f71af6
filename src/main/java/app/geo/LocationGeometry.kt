/*
 * Flat-plane helpers on Location, treating longitude as x and latitude as y with no allowance for
 * the earth's curvature. Bounds checks accept corners in either order, interpolation is linear,
 * and intersect finds where a perpendicular from a point meets a second line.
 */
package app.geo

import model.Location

object LocationGeometry {

  /**
   * Inclusive on every edge, and low and high may be swapped. For example, latitude 5 lies within
   * corners at 10 and 0.
   */
  fun isWithinBounds(location: Location, low: Location, high: Location): Boolean {
    return location.latitude.within(low.latitude, high.latitude)
      && location.longitude.within(low.longitude, high.longitude)
  }

  fun interpolate(from: Location, to: Location, progress: Double): Location {
    return Location(
      from.latitude.interpolateTo(to.latitude, progress),
      from.longitude.interpolateTo(to.longitude, progress),
    )
  }

  // Intersects the line through o perpendicular to path1 with the line through path2.
  fun intersect(
    path1: Pair<Location, Location>,
    path2: Pair<Location, Location>,
    o: Location,
  ): Location {
    val (p0, p1) = path1
    val (p2, p3) = path2
    val m0 = slope(p0, p1)
    val m1 = slope(p2, p3)
    // The negative reciprocal gives the slope of the perpendicular through o.
    val m2 = -1 / m0
    val b2 = o.latitude - (m2 * o.longitude)
    val b3 = p2.latitude - (m1 * p2.longitude)
    // Solves m2·x + b2 = m1·x + b3 for x, then puts x back into the perpendicular to get y.
    val x = (b3 - b2) / (m2 - m1)
    val y = (m2 * x) + b2
    return Location(y, x)
  }

  private fun slope(p0: Location, p1: Location): Double {
    val ( x0, y0) = p0
    val ( x1, y1) = p1
    // Difference of the first destructured components over difference of the second components.
    return (x1 - x0) / (y1 - y0)
  }

  private fun Double.interpolateTo(to: Double, progress: Double): Double {
    // Progress 0 returns this and 1 returns to. For example, 10 to 20 at 0.25 gives 12.5, and
    // progress outside 0..1 extrapolates.
    return this + progress * (to - this)
  }

  private fun Double.within(low: Double, high: Double): Boolean {
    return if (low < high) {
      low <= this && this <= high
    } else {
      high <= this && this <= low
    }
  }

}
