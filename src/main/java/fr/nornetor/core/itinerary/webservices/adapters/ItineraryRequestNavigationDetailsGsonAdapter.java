/*
 * Serialises an ItineraryRequestNavigationDetails as a one-key JSON object whose "transportMode"
 * entry takes the voiceLanguage field. A null value is written as JSON null, so the request
 * adapter can always follow its "navigationDetails" key with a value.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryRequestNavigationDetails;

import java.io.IOException;

public class ItineraryRequestNavigationDetailsGsonAdapter extends TypeAdapter<ItineraryRequestNavigationDetails> {
    private static ItineraryRequestNavigationDetailsGsonAdapter instance;

    public static ItineraryRequestNavigationDetailsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryRequestNavigationDetailsGsonAdapter();
        }
        return instance;
    }

    @Override
    public void write(JsonWriter writer, ItineraryRequestNavigationDetails value) throws IOException {
        // This keeps the caller's name/value pairing valid when no navigation details are set.
        if (value == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();
        {
            writer.name("transportMode").value(value.voiceLanguage);
        }
        writer.endObject();
    }

    @Override
    public ItineraryRequestNavigationDetails read(JsonReader reader) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
