/*
 * Converts a waypoint between a JSON object with "title", "latitude" and "longitude" and a
 * Waypoint. The JSON "title" key maps to the type field in both read and write, so a write
 * followed by a read keeps all three values. A null is read and written as JSON null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.engine.Waypoint;

import java.io.IOException;

import json.JsonReaders;

public class WaypointGsonAdapter extends TypeAdapter<Waypoint> {

    /**
     * Created on the first getInstance call and reused by WaypointListGsonAdapter.
     */
    private static WaypointGsonAdapter instance = null;

    public static WaypointGsonAdapter getInstance() {
        if (instance == null) {
            instance = new WaypointGsonAdapter();
        }
        return instance;
    }

    @Override
    public Waypoint read(JsonReader jsonReader) throws IOException {
        // Handle null values
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        Waypoint waypoint = new Waypoint();

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "title":
                    // The "title" key fills the type field.
                    waypoint.type = JsonReaders.readString(jsonReader);
                    break;
                case "latitude":
                    // The coordinates are read as doubles, and a missing key leaves the field at
                    // its Waypoint default.
                    waypoint.latitude = JsonReaders.readDouble(jsonReader);
                    break;
                case "longitude":
                    waypoint.longitude = JsonReaders.readDouble(jsonReader);
                    break;
                default:
                    // Unknown keys are skipped so that endObject finds the reader at the closing
                    // brace.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return waypoint;
    }

    @Override
    public void write(JsonWriter jsonWriter, Waypoint waypoint) throws IOException {
        // Writes JSON null for a null waypoint, mirroring how read maps JSON null back to null.
        if (waypoint == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // All three keys are always written, and a null type comes out as a JSON null value.
        jsonWriter.name("title").value(waypoint.type);
        jsonWriter.name("latitude").value(waypoint.latitude);
        jsonWriter.name("longitude").value(waypoint.longitude);
        jsonWriter.endObject();
    }

}
