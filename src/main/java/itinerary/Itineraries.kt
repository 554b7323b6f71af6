/*
 * Use case contract that turns a departure point, an arrival point and a transport into one list
 * of itineraries.
 */
package itinerary

import model.Location
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.Transport
import usecase.UseCase
import io.reactivex.rxjava3.core.Single

interface Itineraries : UseCase<Itineraries.Input, Single<List<Itinerary>>> {

    data class Input(val departurePoint: Location, val arrivalPoint: Location, val transport: Transport)
}
