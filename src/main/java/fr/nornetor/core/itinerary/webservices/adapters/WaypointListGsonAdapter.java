/*
 * Converts JSON arrays to and from List<Waypoint> by passing each element to WaypointGsonAdapter.
 * A null array and a null list map to each other, and a null element is handled by the element
 * adapter in both directions.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.engine.Waypoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WaypointListGsonAdapter extends TypeAdapter<List<Waypoint>> {

    private static WaypointListGsonAdapter instance = null;

    /**
     * Fetched once when the class is initialised and shared by read and write.
     */
    private static WaypointGsonAdapter waypointAdapter = WaypointGsonAdapter.getInstance();

    /**
     * Private, so instances come only from getInstance.
     */
    private WaypointListGsonAdapter() {
        // Nothing
    }

    public static WaypointListGsonAdapter getInstance() {
        if (instance == null) {
            instance = new WaypointListGsonAdapter();
        }
        return instance;
    }

    @Override
    public List<Waypoint> read(JsonReader jsonReader) throws IOException {
        // Handle null values
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        List<Waypoint> waypoints = new ArrayList<>();

        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            // Elements are added in array order, and a JSON null element becomes a null entry.
            waypoints.add(waypointAdapter.read(jsonReader));
        }
        jsonReader.endArray();

        return waypoints;
    }

    @Override
    public void write(JsonWriter jsonWriter, List<Waypoint> itineraryWaypoints) throws IOException {
        // A null list is written as JSON null, matching read's handling of a JSON null.
        if (itineraryWaypoints == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginArray();
        for (Waypoint waypoint : itineraryWaypoints) {
            // Each waypoint, including a null one, is written by the element adapter, which emits
            // JSON null for null.
            waypointAdapter.write(jsonWriter, waypoint);
        }
        jsonWriter.endArray();

    }
}
