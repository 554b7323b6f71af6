/*
 * Reads one JSON object into an ItineraryBikeStationFromTo, taking the chosen station from the
 * "selected" key and the nearby station ids from the "near" key through the JsonReaders helpers.
 * Any other key is consumed and discarded, so extra fields in the payload do not stop parsing. The
 * adapter holds no per-call state, and ItineraryBikeStationsGsonAdapter reuses the single instance
 * from getInstance for both its "from" and "to" blocks.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryBikeStationFromTo;

import java.io.IOException;

import json.JsonReaders;

public class ItineraryBikeStationFromToGsonAdapter extends TypeAdapter<ItineraryBikeStationFromTo> {
    private static ItineraryBikeStationFromToGsonAdapter instance;

    /**
     * Creates the adapter on the first call and returns that same object on every later call.
     */
    public static ItineraryBikeStationFromToGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryBikeStationFromToGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItineraryBikeStationFromTo read(JsonReader reader) throws IOException {
        // A JSON null is consumed and turned into a null result, so the reader still moves past
        // the value and the enclosing object stays in step.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        ItineraryBikeStationFromTo item = new ItineraryBikeStationFromTo();

        reader.beginObject();
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. A key
        // that is absent leaves its field as the no-argument constructor set it.
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {

                case "selected":
                    item.selectedStation = JsonReaders.readStation(reader);
                    break;

                case "near":
                    item.nearStationIds = JsonReaders.readStationIds(reader);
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
    public void write(JsonWriter writer, ItineraryBikeStationFromTo value) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
