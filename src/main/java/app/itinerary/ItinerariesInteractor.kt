/*
 * Searches for itineraries between two locations for a chosen transport by passing the
 * route-search input to the injected ItineraryRepository, which returns them as a Single.
 */
package app.itinerary

import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import domain.repository.ItineraryRepository
import itinerary.Itineraries
import itinerary.Itineraries.Input as RouteSearchInput
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

/**
 * Interactor for itineraries.
 */
class ItinerariesInteractor @Inject constructor(
    private val repository: ItineraryRepository
) : Itineraries {

    /**
     * Maps the input's departure point, arrival point and transport onto named arguments, with
     * refresh always false.
     */
    override fun execute(input: RouteSearchInput): Single<List<Itinerary>> =
         repository.getItineraries(
            departure = input.departurePoint,
            arrival = input.arrivalPoint,
            refresh = false,
            transport = input.transport
        )
}
