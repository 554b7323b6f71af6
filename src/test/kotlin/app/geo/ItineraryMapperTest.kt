/*
 * Builds routing answers as JSON, parses them with the project's Gson into the routing DTO list
 * and checks what ItineraryMapper.toItineraries keeps. route produces one route whose id joins the
 * title and the total. That total is split evenly between recommended and normal roads. read wraps
 * any number of routes in a JSON array.
 */
package app.geo

import app.geo.mapper.ItineraryMapper
import com.google.gson.reflect.TypeToken
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.Section
import com.telmerio.cyclocity.vls.domain.model.itinerary.Transport
import json.GsonProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import fr.nornetor.core.itinerary.Itinerary as RouteDto

/** The routing answer, read by the project's Gson adapters and turned into the app's routes. */
class ItineraryMapperTest {

    /**
     * For a total of 1200 this gives 600 recommended metres out of 1200, matching the 50 percent
     * asserted for the SAFER route below.
     */
    private fun route(title: String, total: Int) = """
        {"id":"r-$title-$total","title":"$title","duration":600,
         "distances":{"recommendedRoads":${total / 2},"normalRoads":${total / 2},"discouragedRoads":0,"total":$total},
         "waypoints":[{"title":"DEPARTURE","latitude":49.6,"longitude":6.13},{"title":"ARRIVAL","latitude":49.61,"longitude":6.14}],
         "sections":[{"transportMode":"BIKE","duration":600,"geometry":"_ovmHogld@g^g^g^g^",
                      "details":{"bikeType":"REGULAR","distances":{"recommendedRoads":0,"normalRoads":0,"discouragedRoads":0,"total":$total}}}]}
    """

    private fun read(vararg routes: String): List<RouteDto> =
        GsonProvider.getGson().fromJson(routes.joinToString(",", "[", "]"), object : TypeToken<ArrayList<RouteDto>>() {}.type)

    @Test
    fun keepsOneRoutePerKnownTypeWithADistance() {
        // Two SAFER routes, a FASTER one with total 0, a DIRECT one and a RIDE one. Only SAFER and
        // RIDE survive, and the SAFER kept is the first, the 1200 m one.
        val dto = read(route("SAFER", 1200), route("SAFER", 900), route("FASTER", 0), route("DIRECT", 800), route("RIDE", 1000))

        val itineraries = ItineraryMapper.toItineraries(dto, Transport.BIKE)

        assertEquals(listOf(Itinerary.Type.SAFER, Itinerary.Type.RIDE), itineraries.map { it.type })
        val safer = itineraries[0]
        assertEquals("r-SAFER-1200", safer.id)
        assertEquals(50, safer.distances.percentage)
        assertEquals(1200, safer.distances.meters)
        // the drawn line reaches both ends: the waypoints are added to the decoded geometry
        val points = safer.sections.single().points
        // points.first carries the departure waypoint's latitude and points.last the arrival
        // waypoint's longitude.
        assertEquals(Section.Type.BIKE, safer.sections.single().type)
        assertEquals(5, points.size)
        assertEquals(49.6, points.first().latitude, 1e-6)
        assertEquals(6.14, points.last().longitude, 1e-6)
    }
}
