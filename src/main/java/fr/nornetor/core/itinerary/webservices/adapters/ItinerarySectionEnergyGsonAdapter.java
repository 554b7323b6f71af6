/*
 * Reads an energy object into an ItinerarySectionEnergy. The "battery" key is read as a decimal
 * into efficiency, and "duration", "assistance" and "calories" are read as numbers into consumed,
 * gained and total. A JSON null yields null, and unknown keys are skipped.
 * ItineraryEBikeEnergiesGsonAdapter uses the single shared instance for both its min and max
 * bounds.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItinerarySectionEnergy;

import java.io.IOException;

import json.JsonReaders;

public class ItinerarySectionEnergyGsonAdapter extends TypeAdapter<ItinerarySectionEnergy> {
    private static ItinerarySectionEnergyGsonAdapter instance;

    /**
     * Lazily creates the single shared adapter on the first call and returns that same object
     * afterwards.
     */
    public static ItinerarySectionEnergyGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionEnergyGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItinerarySectionEnergy read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        ItinerarySectionEnergy item = new ItinerarySectionEnergy();

        reader.beginObject();
        // A key that is absent leaves its field as the constructor set it, and a repeated key
        // overwrites the earlier value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {

                // Only this key goes through readDecimal. The other three use readNumber, so they
                // follow that helper's numeric form.
                case "battery":
                    item.efficiency = JsonReaders.readDecimal(reader);
                    break;

                case "duration":
                    item.consumed = JsonReaders.readNumber(reader);
                    break;

                case "assistance":
                    item.gained = JsonReaders.readNumber(reader);
                    break;

                case "calories":
                    item.total = JsonReaders.readNumber(reader);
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
    public void write(JsonWriter writer, ItinerarySectionEnergy value) throws IOException {
        throw new IOException("Not implemented yet !");
    }
}
