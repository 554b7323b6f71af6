/*
 * Reads an e-bike energy object into ItineraryEBikeEnergies, whose "min" and "max" entries are
 * each a full energy object parsed by the shared ItinerarySectionEnergyGsonAdapter. A JSON null
 * for the whole object yields null, and keys other than these two are skipped. A missing bound
 * keeps its constructor default.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryEBikeEnergies;

import java.io.IOException;

public class ItineraryEBikeEnergiesGsonAdapter extends TypeAdapter<ItineraryEBikeEnergies> {
    private static ItineraryEBikeEnergiesGsonAdapter instance;

    public static ItineraryEBikeEnergiesGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryEBikeEnergiesGsonAdapter();
        }
        return instance;
    }

    /**
     * Resolved during class initialisation, so the delegate exists before any read runs.
     */
    private static ItinerarySectionEnergyGsonAdapter sectionEnergyAdapter = ItinerarySectionEnergyGsonAdapter.getInstance();

    @Override
    public ItineraryEBikeEnergies read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        ItineraryEBikeEnergies item = new ItineraryEBikeEnergies();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {

                // A JSON null for either bound gives a null field, because the delegate consumes
                // the null token and returns null.
                case "min":
                    item.min = sectionEnergyAdapter.read(reader);
                    break;

                case "max":
                    item.max = sectionEnergyAdapter.read(reader);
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
    public void write(JsonWriter writer, ItineraryEBikeEnergies value) throws IOException {
        throw new IOException("Not implemented yet !");
    }
}
