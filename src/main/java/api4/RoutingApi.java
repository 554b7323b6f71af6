package api4;

import okhttp3.Call;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;

import java.util.List;

/**
 * Both calls are asynchronous and enqueued. Results arrive only through the callback, and the
 * returned Call can be cancelled.
 */
public interface RoutingApi {

    /**
     * @return the enqueued Call
     */
    Call computeRoutes(ItineraryRequest itineraryRequest, ItineraryCallback<List<Itinerary>> callback);

    /**
     * @param requestPartId the id of a computed route
     * @return the enqueued Call
     */
    Call fetchRoute(String requestPartId, ItineraryCallback<Itinerary> callback);
}
