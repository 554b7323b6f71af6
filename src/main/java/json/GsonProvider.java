/*
 * Builds, once, the shared Gson instance used to read and write itinerary data, with a custom
 * adapter registered for date, geographic and itinerary model types. The first call to getGson
 * assembles the builder and caches the result in the static field. Every later call returns that
 * same instance, so the registrations below run only on the first call.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.common.webservices.adapters.DateGsonAdapter;
import fr.nornetor.core.common.webservices.adapters.GeoPointGsonConverter;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryBikeStationFromTo;
import fr.nornetor.core.itinerary.ItineraryBikeStations;
import fr.nornetor.core.itinerary.ItineraryEBikeEnergies;
import fr.nornetor.core.itinerary.ItineraryElevation;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.ItinerarySectionBikeDetails;
import fr.nornetor.core.itinerary.ItinerarySectionEnergy;
import fr.nornetor.core.itinerary.ItinerarySectionPedestrianDetails;
import fr.nornetor.core.itinerary.RoadTypeDistances;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryBikeStationFromToGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryBikeStationsGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryEBikeEnergiesGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryElevationListGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryInstructionListGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryRequestGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItinerarySectionBikeDetailsGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItinerarySectionEnergyGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItinerarySectionGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItinerarySectionListGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItinerarySectionPedestrianDetailsGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.RoadTypeDistancesGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.WaypointGsonAdapter;

import java.util.ArrayList;
import java.util.Date;

public class GsonProvider {

    /**
     * Null until the first getGson call; it is package-private, so code in this package can read
     * or replace the cached instance.
     */
    static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();

            // Dates and GeoPoint values go through their own adapters instead of Gson's reflective
            // field mapping.
            gsonBuilder.registerTypeAdapter(Date.class, DateGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(GeoPoint.class, GeoPointGsonConverter.getInstance());

            // Gson matches registered types exactly, so these list adapters apply to values
            // declared as ArrayList of that element type; a field declared as List would not pick
            // them up. The anonymous TypeToken subclass keeps the generic argument, which a plain
            // class literal would lose to erasure.
            gsonBuilder.registerTypeAdapter(new TypeToken<ArrayList<ItineraryElevation>>(){}.getType(), ItineraryElevationListGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(new TypeToken<ArrayList<ItineraryInstruction>>(){}.getType(), ItineraryInstructionListGsonAdapter.getInstance());

            // These are exact-class registrations: a subclass of one of these types does not get
            // the adapter, because registerTypeAdapter does not cover subtypes.
            gsonBuilder.registerTypeAdapter(Itinerary.class, ItineraryGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItineraryBikeStationFromTo.class, ItineraryBikeStationFromToGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItineraryBikeStations.class, ItineraryBikeStationsGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItineraryEBikeEnergies.class, ItineraryEBikeEnergiesGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItineraryRequest.class, ItineraryRequestGsonAdapter.getInstance());

            gsonBuilder.registerTypeAdapter(ItinerarySection.class, ItinerarySectionGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItinerarySectionBikeDetails.class, ItinerarySectionBikeDetailsGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItinerarySectionEnergy.class, ItinerarySectionEnergyGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItinerarySectionPedestrianDetails.class, ItinerarySectionPedestrianDetailsGsonAdapter.getInstance());
            // Sections have both a single-object adapter and this list adapter, so an
            // ArrayList<ItinerarySection> value is handled as a whole by the list adapter rather
            // than by Gson's default collection handling.
            gsonBuilder.registerTypeAdapter(new TypeToken<ArrayList<ItinerarySection>>(){}.getType(), ItinerarySectionListGsonAdapter.getInstance());


            gsonBuilder.registerTypeAdapter(RoadTypeDistances.class, RoadTypeDistancesGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(Waypoint.class, WaypointGsonAdapter.getInstance());

            // The resulting Gson is immutable, so the single cached instance can be shared by
            // every caller.
            gson = gsonBuilder.create();
        }

        return gson;
    }
}
