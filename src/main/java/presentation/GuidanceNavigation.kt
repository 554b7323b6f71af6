/*
 * attachSteps must run on an itinerary before navigationInfo, because navigationInfo reads the
 * steps it stores in each section; the presenter runs it when a route loads. Both flatten the
 * sections into one route and measure it with cumulative. Both place a step at its clamped
 * distanceFromPrevious through startOf, so the same number decides a step's section and whether it
 * lies ahead or behind.
 */
package presentation

import app.nearby.DistanceCalculator
import com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.NavigationInfo
import com.telmerio.cyclocity.vls.domain.model.itinerary.Projection
import com.telmerio.cyclocity.vls.domain.model.itinerary.Step
import model.Location
import kotlin.math.atan2
import kotlin.math.cos

/**
 * The guidance's route arithmetic. Each instruction starts where the previous one ends (its
 * distanceFromPrevious, in metres from the departure along the route); its step stands at that
 * point of the route. A position is projected on the nearest stretch of the route: what lies
 * before it is travelled, the next step is the first one still ahead.
 */
object GuidanceNavigation {

    /** Speed when the itinerary gives no duration: 15 km/h, in m/s. */
    private const val DEFAULT_SPEED = 15 / 3.6

    /** Builds the steps of [instructions] along [itinerary] and puts each in its section. */
    fun attachSteps(itinerary: Itinerary, instructions: List<Instruction>) {
        val route = itinerary.sections.flatMap { it.locations }
        // along[i] is the distance from route[0] to route[i]; for example, points 100 m apart give
        // 0, 100, 200.
        val along = cumulative(route)
        // An empty route gives a total of 0, which clamps every step start to 0.
        val total = along.lastOrNull() ?: 0.0
        val steps = instructions.mapIndexed { i, instruction ->
            val start = instruction.distanceFromPrevious.toDouble().coerceIn(0.0, total)
            // Negative lengths become 0. The step's time is its length at the itinerary's average
            // speed.
            val length = (instruction.distanceToNext - instruction.distanceFromPrevious).toDouble().coerceAtLeast(0.0)
            val at = segmentAt(along, start)
            // The turn is measured at route[at], the start of the stretch that holds the step. The
            // incoming stretch comes before it; when at is 0 the first stretch is used, and a
            // one-point route gives 0.
            val previousBearing = if (at > 0) bearing(route[at - 1], route[at])
                else if (route.size > 1) bearing(route[0], route[1]) else 0f
            // At the last point there is no outgoing stretch, so the incoming bearing is reused
            // and the turn comes out as 0.
            val nextBearing = if (at + 1 < route.size) bearing(route[at], route[at + 1]) else previousBearing
            // Adding 540, taking mod 360 and subtracting 180 wraps the difference into -180 to
            // 180. For example, previous 350 and next 10 give 20, a right turn, rather than -340.
            Step(pointAt(route, along, start), ((nextBearing - previousBearing).toDouble() + 540.0) % 360.0 - 180.0, length,
                (length / speed(itinerary, total)).toFloat(), i == instructions.lastIndex,
                instruction.roadName, i, instruction, previousBearing, nextBearing)
        }
        // Each section takes the steps that start on it (the last one also those at the very end).
        var sectionStart = 0.0
        // Section bounds are running sums of each section's own length. Sections of 300 m and 200
        // m span 0 to 300 and 300 to 500. A step at exactly 300 falls in the second one, and a
        // step at 500 fits only because the last section also takes its end.
        itinerary.sections.forEachIndexed { index, section ->
            val sectionEnd = sectionStart + cumulative(section.locations).lastOrNull().orZero()
            section.steps = steps.filter {
                val start = startOf(it, total)
                start >= sectionStart && (start < sectionEnd || index == itinerary.sections.lastIndex)
            }
            sectionStart = sectionEnd
        }
    }

    /** Where [position] stands on [itinerary]: the steps around it, what is left, how far off. */
    fun navigationInfo(itinerary: Itinerary, position: Location): NavigationInfo {
        val route = itinerary.sections.flatMap { it.locations }
        val along = cumulative(route)
        val total = along.lastOrNull().orZero()
        var traveled = 0.0
        // Starts from route[0] with nothing travelled, so the route must have a point. Only a
        // strictly closer projection replaces it, so a tie keeps the earlier stretch.
        var projection = Projection(DistanceCalculator.distanceMeters(position, route[0]).toDouble(), route[0])
        for (i in 0 until route.size - 1) {
            // t is clamped to the stretch, so a position beyond either end projects onto that end.
            val t = fraction(route[i], route[i + 1], position)
            val projected = Location(
                route[i].latitude + t * (route[i + 1].latitude - route[i].latitude),
                route[i].longitude + t * (route[i + 1].longitude - route[i].longitude))
            val distance = DistanceCalculator.distanceMeters(position, projected).toDouble()
            if (distance < projection.distance) {
                projection = Projection(distance, projected)
                // Gives the distance along the route at the projection; for example, along values
                // of 100 and 200 with t 0.25 give 125.
                traveled = along[i] + t * (along[i + 1] - along[i])
            }
        }
        val steps = itinerary.sections.flatMap { it.steps }
        // Steps come in section order, then instruction order. A step exactly at traveled counts
        // as previous, not next.
        val next = steps.firstOrNull { startOf(it, total) > traveled }
        val previous = steps.lastOrNull { startOf(it, total) <= traveled }
        val remaining = (total - traveled).coerceAtLeast(0.0)
        val remainingTime = (remaining / speed(itinerary, total)).toFloat()
        val description = "Traveled ${traveled.toInt()} m, remaining ${remaining.toInt()} m"
        return NavigationInfo(next, previous, remaining, next?.let { startOf(it, total) - traveled },
            remainingTime, description, traveled, projection)
    }

    private fun startOf(step: Step, total: Double) =
        step.instruction.distanceFromPrevious.toDouble().coerceIn(0.0, total)

    /**
     * Average speed of the itinerary: a total of 3000 with a duration of 600 gives 5. A duration
     * of zero or an empty route falls back to 15 km/h.
     */
    private fun speed(itinerary: Itinerary, total: Double) =
        if (itinerary.duration > 0 && total > 0) total / itinerary.duration else DEFAULT_SPEED

    /**
     * An empty list gives an empty result, which callers handle with lastOrNull.
     */
    private fun cumulative(points: List<Location>): List<Double> {
        val out = ArrayList<Double>(points.size)
        points.forEachIndexed { i, point ->
            out.add(if (i == 0) 0.0 else out[i - 1] + DistanceCalculator.distanceMeters(points[i - 1], point))
        }
        return out
    }

    /** The index of the route point that starts the stretch holding [distance]. */
    private fun segmentAt(along: List<Double>, distance: Double): Int =
        (along.indexOfLast { it <= distance }).coerceIn(0, (along.size - 2).coerceAtLeast(0))

    private fun pointAt(route: List<Location>, along: List<Double>, distance: Double): Location {
        val i = segmentAt(along, distance)
        // Only a one-point route reaches this, because segmentAt caps i at size - 2.
        if (i + 1 >= route.size) return route[i]
        val length = along[i + 1] - along[i]
        // A zero-length stretch, where a point repeats, gives t 0 instead of dividing by zero.
        // With along from 100 to 200, distance 150 gives t 0.5, the midpoint.
        val t = if (length > 0) (distance - along[i]) / length else 0.0
        return Location(route[i].latitude + t * (route[i + 1].latitude - route[i].latitude),
            route[i].longitude + t * (route[i + 1].longitude - route[i].longitude))
    }

    /** How far along a to b the point nearest to p lies (0 to 1), on a local flat projection. */
    private fun fraction(a: Location, b: Location, p: Location): Double {
        // Longitude degrees shrink with latitude by its cosine, 0.5 at 60° north, which makes east
        // and north offsets comparable.
        val scale = cos(Math.toRadians(a.latitude))
        val bx = (b.longitude - a.longitude) * scale
        val by = b.latitude - a.latitude
        val px = (p.longitude - a.longitude) * scale
        val py = p.latitude - a.latitude
        val squared = bx * bx + by * by
        return if (squared == 0.0) 0.0 else ((px * bx + py * by) / squared).coerceIn(0.0, 1.0)
    }

    /** The heading from a to b in degrees, 0 to 360 from north. */
    private fun bearing(a: Location, b: Location): Float {
        val x = (b.longitude - a.longitude) * cos(Math.toRadians(a.latitude))
        val y = b.latitude - a.latitude
        // atan2 of east over north gives degrees clockwise from north, from -180 to 180; adding
        // 360 and taking mod 360 turns due west's -90 into 270.
        return ((Math.toDegrees(atan2(x, y)) + 360) % 360).toFloat()
    }

    private fun Double?.orZero() = this ?: 0.0
}
