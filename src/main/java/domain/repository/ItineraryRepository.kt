package domain.repository

import model.Location
import com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.Transport
import io.reactivex.rxjava3.core.Single

/**
 * Abstraction layer over the itineraries sources.
 */
interface ItineraryRepository {

    /**
     * Return all itineraries between [departure] and [arrival].
     *
     * @param departure the departure point location
     * @param arrival the arrival point location
     * @param transport a [Transport]
     *
     * @return the list of itineraries
     */
    fun getItineraries(
        departure: Location,
        arrival: Location,
        transport: Transport,
        refresh: Boolean
    ): Single<List<Itinerary>>

    /**
     * Return all instructions of an [Itinerary].
     *
     * @param id the id of the searched itinerary
     *
     * @return all instructions of the given itinerary.
     */
    fun getInstructions(id: String, refresh: Boolean): Single<List<Instruction>>
}
