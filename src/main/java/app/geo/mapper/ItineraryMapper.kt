/*
 * Converts routing-engine itinerary results into domain itineraries, sections and instructions,
 * and builds engine requests from domain locations. toItineraries filters the engine results and
 * passes each one through toItinerary, which maps its sections, waypoints, bounds and distances.
 * It then gives each result a currentLocation from snapToRoute, spreading the results along the
 * line between the first and last waypoints. toItinerary adds the endpoint waypoints to the engine
 * object's own section geometry lists, so mapping the same object twice adds them again.
 * Instructions are gathered by InstructionCollector and mapped separately through toInstruction.
 */
package app.geo.mapper

import model.Location
import com.telmerio.cyclocity.vls.domain.model.itinerary.Bounds
import com.telmerio.cyclocity.vls.domain.model.itinerary.Distances
import com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.Section
import com.telmerio.cyclocity.vls.domain.model.itinerary.Transport
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.RoadTypeDistances
import app.geo.LocationGeometry
import app.itinerary2.InstructionCollector

object ItineraryMapper {
    private val geometry = LocationGeometry

    fun geoPointToLocation(dto: GeoPoint): Location {
        return Location(dto.latitude, dto.longitude)
    }

    private fun waypointToLocation(dto: Waypoint): Location {
        return Location(dto.latitude, dto.longitude)
    }

    /**
     * The first Location takes north and east and the second takes south and west, giving the
     * north-east corner first and the south-west corner second.
     */
    private fun toBounds(dto: fr.nornetor.core.engine.Bounds): Bounds {
        return Bounds(
                Location(dto.north, dto.east),
                Location(dto.south, dto.west),
        )
    }

    private fun toDistances(dto: RoadTypeDistances): Distances {
        return Distances(dto.recommendedRoads, dto.discouragedRoads, dto.normalRoads, dto.total)
    }

    private fun toInstruction(dto: fr.nornetor.core.itinerary.ItineraryInstruction): Instruction {
        // Each valueOf needs the engine string to match an enum constant name exactly, or it
        // throws IllegalArgumentException; the Direction comes from exitName.
        return Instruction(
                dto.duration,
                Instruction.Type.valueOf(dto.summary), dto.roadName, Instruction.RoadType.valueOf(dto.roadType), Instruction.Direction.valueOf(dto.exitName), dto.distNextInst, dto.index, toSection(dto.section),
        )
    }

    private fun toInstructionList(dto: List<fr.nornetor.core.itinerary.ItineraryInstruction>): List<Instruction> {
        return dto.map { toInstruction(it) }
    }

    private fun toLocationList(dto: List<GeoPoint>): List<Location> {
        return dto.map { geoPointToLocation(it) }
    }

    /**
     * Starts from geometry.interpolate of the first and last waypoints at window + offset, then
     * walks every section's points as consecutive segments. previous carries over between
     * sections, so a section's first segment joins the previous section's last point, and the very
     * first point is paired with itself. Any accepted projection replaces snapped, so a match in a
     * later section overrides one from an earlier section.
     */
    private fun snapToRoute(itinerary: Itinerary, window: Double, offset: Double): Location {
        // first() and last() throw NoSuchElementException when the itinerary has no waypoints.
        val raw = Pair(itinerary.wayPoints.first(), itinerary.wayPoints.last())
        var snapped = geometry.interpolate(raw.first, raw.second, window + offset)
        var previous: Location? = null
        itinerary.sections.forEach { section ->
            // A match ends the scan of the current section only; later sections are still checked.
            for (current in section.geometry) {
                if (previous == null) {
                    previous = current
                }
                val polyLine = Pair(previous!!, current)
                val projection = geometry.intersect(raw, polyLine, snapped)
                if (projection != null && geometry.isWithinBounds(projection, previous!!, current)) {
                    snapped = projection
                    break
                }
                previous = current
            }
        }
        return snapped
    }

    private fun toSectionList(dto: List<fr.nornetor.core.itinerary.ItinerarySection>): List<Section> {
        return dto.map { toSection(it) }
    }

    private fun toWaypointLocations(dto: List<Waypoint>): List<Location> {
        return dto.map { waypointToLocation(it) }
    }

    fun toItinerary(dto: fr.nornetor.core.itinerary.Itinerary, transport: Transport): Itinerary {
        // The endpoints are inserted before toSectionList runs, so the mapped first and last
        // sections reach the exact departure and arrival points.
        dto.firstSection.geometry.add(0, dto.firstWaypoint.toGeoPoint())
        dto.lastSection.geometry.add(dto.lastWaypoint.toGeoPoint())
        return Itinerary(
                dto.computedRouteId,
                Itinerary.Type.valueOf(dto.type),
                toSectionList(dto.sections),
                toWaypointLocations(dto.waypoints),
                toBounds(dto.bounds),
                transport,
                toDistances(dto.distances),
                dto.duration,
        )
    }

    fun toSection(dto: fr.nornetor.core.itinerary.ItinerarySection): Section {
        val type =
                if (dto.isBike)
                    Section.Type.BIKE
                else
                    Section.Type.PEDESTRIAN
        val geometry = toLocationList(dto.geometry)
        return Section(type, geometry, dto.label)
    }

    fun toGeoPoint(model: Location): GeoPoint {
        return GeoPoint(model.latitude, model.longitude)
    }

    /**
     * Every request uses the same options (e-bike on, stairs not avoided, bike and pedestrian
     * modes, regular category); only the profile varies, and it may be null.
     */
    fun buildRequest(departure: Waypoint, arrival: Waypoint, profile: String?): ItineraryRequest {
        return ItineraryRequest.Builder()
                .withEndpoints(departure, arrival)
                .withEBike(true)
                .withAvoidStairs(false)
                .withTransportModes(listOf("BIKE", "PEDESTRIAN"))
                .withBikeCategory("REGULAR")
                .withBikeProfile(profile)
                .build()
    }

    fun toItineraries(dto: List<fr.nornetor.core.itinerary.Itinerary>, transport: Transport): List<Itinerary> {
        val categories = listOf("SAFER", "FASTER", "RIDE")
        // distinctBy keeps the first result of each type before the category filter runs, and
        // results with zero total distance are dropped, so at most three itineraries remain.
        val itineraries = dto
                .distinctBy { it.type }
                .filter { categories.contains(it.type) }
                .filter { it.distances.total > 0 }
                .map { toItinerary(it, transport) }
        // With 3 itineraries the window is 1/3, so the snap fractions are 1/6, 1/2 and 5/6. An
        // empty list gives Infinity here, but the loop then never runs.
        val window = 1.0 / itineraries.size
        itineraries.forEachIndexed { index, itinerary ->
            itinerary.currentLocation = snapToRoute(itinerary, index * window, window / 2)
        }
        return itineraries
    }

    fun toWaypoint(model: Location): Waypoint {
        return Waypoint(null, toGeoPoint(model))
    }

    fun toInstructions(dto: fr.nornetor.core.itinerary.Itinerary): List<Instruction> {
        val instructions = InstructionCollector.collectInstructions(dto)
        return toInstructionList(instructions)
    }
}
