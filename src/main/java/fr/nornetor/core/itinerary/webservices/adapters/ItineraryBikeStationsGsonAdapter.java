/*
 * Reads a bike-sharing object into an ItineraryBikeStations: a system name plus "from" and "to"
 * blocks, both handed to the shared ItineraryBikeStationFromToGsonAdapter. A JSON null yields null
 * and unknown keys are skipped. When the name key is present but its value is empty, the name is
 * replaced by a fixed label. When the key is absent, the field keeps its constructor default.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import text.EmptyChecks;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryBikeStations;

import java.io.IOException;

import json.JsonReaders;

public class ItineraryBikeStationsGsonAdapter extends TypeAdapter<ItineraryBikeStations> {
    private static ItineraryBikeStationsGsonAdapter instance;

    /**
     * Lazily creates the single shared adapter on the first call and returns that same object
     * afterwards.
     */
    public static ItineraryBikeStationsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryBikeStationsGsonAdapter();
        }
        return instance;
    }

    /**
     * Set during class initialisation, so the first use of this class also creates the shared
     * from/to adapter.
     */
    private static ItineraryBikeStationFromToGsonAdapter fromToAdapter = ItineraryBikeStationFromToGsonAdapter.getInstance();

    @Override
    public ItineraryBikeStations read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        ItineraryBikeStations item = new ItineraryBikeStations();

        reader.beginObject();
        // Reads each key once in document order, and a later duplicate key overwrites the earlier
        // value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {

                case "bikeSharingSystemName":
                    item.name = JsonReaders.readString(reader);
                    // The fixed label is assigned when the read name is empty, as a fallback for
                    // the missing value.
                    if (EmptyChecks.isEmpty(item.name)) {
                        item.name = "vélo en libre service";
                    }
                    break;

                // Both endpoints go through the same delegate. It keeps no state between calls, so
                // reading "from" and then "to" with it cannot mix their values. A JSON null for
                // either endpoint leaves that field null.
                case "from":
                    item.from = fromToAdapter.read(reader);
                    break;

                case "to":
                    item.to = fromToAdapter.read(reader);
                    break;

                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return item;
    }

    @Override
    public void write(JsonWriter writer, ItineraryBikeStations value) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
