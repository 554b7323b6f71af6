package itinerary

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.Transport
import core.UseCase
import fo.s_2

interface Itineraries : UseCase<Itineraries.Input, s_2<List<Itinerary>>> {

    /**
     * Both points and the transport mode are required to compute candidate itineraries.
     */
    data class Input(val departurePoint: Location, val arrivalPoint: Location, val transport: Transport)
}
