/*
 * Serialises an ItineraryRequest as a JSON object holding the arrival and departure datetimes
 * formatted by DateTimes.format, an array of waypoints, an array of transport mode strings, and
 * the nested bike and navigation details. Waypoints and both detail objects are written by their
 * own shared adapters into the same JsonWriter, in the order shown. A null request is written as
 * JSON null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.DateGsonAdapter;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.ItineraryRequest;

import java.io.IOException;

import dates.DateTimes;

public class ItineraryRequestGsonAdapter extends TypeAdapter<ItineraryRequest> {
    private static ItineraryRequestGsonAdapter instance;

    public static ItineraryRequestGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryRequestGsonAdapter();
        }
        return instance;
    }

    private static DateGsonAdapter dateAdapter = DateGsonAdapter.getInstance();
    /**
     * These delegates are resolved during class initialisation, which also creates their
     * singletons.
     */
    private static WaypointGsonAdapter waypointAdapter = WaypointGsonAdapter.getInstance();
    private static ItineraryRequestBikeDetailsGsonAdapter bikeDetailsAdapter = ItineraryRequestBikeDetailsGsonAdapter.getInstance();
    private static ItineraryRequestNavigationDetailsGsonAdapter navigationDetailsAdapter = ItineraryRequestNavigationDetailsGsonAdapter.getInstance();

    @Override
    public void write(JsonWriter writer, ItineraryRequest value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();
        {
            writer.name("datetimeOfArrival").value(DateTimes.format(value.arrivalDate));
            writer.name("datetimeOfDeparture").value(DateTimes.format(value.departureDate));
            // JsonWriter needs exactly one value after each name, so the name is followed directly
            // by the array.
            writer.name("waypoints");
            {
                writer.beginArray();
                // A null waypoint list still produces an empty array, so the key is always present
                // with an array value.
                if (value.waypoints != null) {
                    for (Waypoint waypoint : value.waypoints) {
                        waypointAdapter.write(writer, waypoint);
                    }
                }
                writer.endArray();
            }
            writer.name("transportModes");
            {
                writer.beginArray();
                // A null list of modes also gives an empty array, and each mode is written as a
                // plain string.
                if (value.transportModes != null) {
                    for (String item : value.transportModes) {
                        writer.value(item);
                    }
                }
                writer.endArray();
            }
            // Both detail adapters write JSON null for a null object, so each of these keys always
            // gets a value.
            writer.name("bikeDetails");
            bikeDetailsAdapter.write(writer, value.bikeDetails);
            writer.name("navigationDetails");
            navigationDetailsAdapter.write(writer, value.navigationDetails);
        }
        writer.endObject();
    }

    @Override
    public ItineraryRequest read(JsonReader reader) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
