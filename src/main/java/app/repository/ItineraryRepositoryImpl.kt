/*
 * Computes bike itineraries between two locations through a callback-based routing client wrapped
 * in RxJava Singles. getItineraries first requests routes with no profile. For each of the types
 * SAFER, FASTER and RIDE missing from that answer, it sends one more request with a matching
 * profile, then flattens all lists into one before mapping to domain itineraries. getInstructions
 * fetches one stored route by id and maps it to instructions. Both public results are cached by
 * CachedRequests.cacheSingle under selectors built from their arguments.
 */
package app.repository

import app.geo.mapper.ItineraryMapper
import app.mvp.SchedulerProvider
import api4.ItineraryCallback
import api4.RoutingApi
import okhttp3.Response
import model.Location
import com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary as DomainItinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.Transport
import domain.repository.ItineraryRepository
import io.reactivex.rxjava3.core.Single
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryRequest
import rxcache.CachedRequests

class ItineraryRepositoryImpl(
        private val client: RoutingApi,
        private val schedulers: SchedulerProvider
) : ItineraryRepository {

    private val mapper = ItineraryMapper

    override fun getItineraries(departure: Location, arrival: Location, transport: Transport, refresh: Boolean): Single<List<DomainItinerary>> {
        // Uses the string forms of the locations and transport, so cache hits depend on how those
        // types render in toString.
        val selector = "ItineraryRepository/getItineraries/$departure/$arrival/$transport"

        // Waypoints are converted once and reused by up to four requests.
        val departurePoint = mapper.toWaypoint(departure)
        val arrivalPoint = mapper.toWaypoint(arrival)

        // The first request passes a null profile, and its result decides which follow-up requests
        // are needed.
        val api =
                getItineraries(mapper.buildRequest(departurePoint, arrivalPoint, null))
                        .flatMap { itineraries ->
                            // Request each missing itinerary kind separately
                            val safer: Single<List<Itinerary>> =
                                    if (itineraries.any { it.type == "SAFER" }) Single.just(emptyList<Itinerary>())
                                    else getItineraries(mapper.buildRequest(departurePoint, arrivalPoint, "BEGINNER"))

                            // A missing "FASTER" route is requested with the "EXPERT" profile.
                            val faster: Single<List<Itinerary>> =
                                    if (itineraries.any { it.type == "FASTER" }) Single.just(emptyList<Itinerary>())
                                    else getItineraries(mapper.buildRequest(departurePoint, arrivalPoint, "EXPERT"))

                            val ride: Single<List<Itinerary>> =
                                    if (itineraries.any { it.type == "RIDE" }) Single.just(emptyList<Itinerary>())
                                    else getItineraries(mapper.buildRequest(departurePoint, arrivalPoint, "RIDE"))

                            // concat subscribes to the sources one after another, so the extra
                            // requests run sequentially, and a failure in any of them fails the
                            // whole result. For example, if the first answer holds SAFER and RIDE
                            // routes, only the EXPERT request is sent, and the list is the first
                            // routes followed by its routes.
                            Single.concat(Single.just(itineraries), safer, faster, ride)
                                    .toList()
                                    .map { it.flatten() }
                        }
                        .subscribeOn(schedulers.net)
                        .map { mapper.toItineraries(it, transport) }

        return CachedRequests.cacheSingle(api, selector, refresh)
    }

    override fun getInstructions(id: String, refresh: Boolean): Single<List<Instruction>> {
        val selector = "ItineraryRepository/getItineraryInstructions/$id"

        val api =
                getItinerary(id)
                        .subscribeOn(schedulers.net)
                        .map { mapper.toInstructions(it) }

        return CachedRequests.cacheSingle(api, selector, refresh)
    }

    /**
     * Bridges the callback to a Single: success emits the list, and failure emits the Throwable.
     */
    private fun getItineraries(itineraryRequest: ItineraryRequest): Single<List<Itinerary>> =
            Single.create { emit ->
                client.computeRoutes(itineraryRequest, object : ItineraryCallback<List<Itinerary>> {
                    override fun onSuccess(itineraries: List<Itinerary>) {
                        emit.onSuccess(itineraries)
                    }

                    // The Response argument is ignored, so only the Throwable reaches subscribers.
                    override fun onFailure(call: Response?, error: Throwable) {
                        emit.onError(error)
                    }
                })
            }

    private fun getItinerary(id: String): Single<Itinerary> =
            Single.create { emit ->
                client.fetchRoute(id, object : ItineraryCallback<Itinerary> {
                    override fun onSuccess(itinerary: Itinerary) {
                        emit.onSuccess(itinerary)
                    }

                    override fun onFailure(call: Response?, error: Throwable) {
                        emit.onError(error)
                    }
                })
            }
}
