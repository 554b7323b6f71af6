/*
 * Reads a pedestrian-details JSON object into ItinerarySectionPedestrianDetails. Plain numbers and
 * strings are read directly, and the distances, instructions and elevations sub-objects go to
 * their own singleton adapters. Several JSON keys land in fields with other names: "averageSpeed"
 * fills pedestrianTime and "direction" fills summary. Any key that isn't listed is skipped, and a
 * JSON null yields null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItinerarySectionPedestrianDetails;

import java.io.IOException;

import json.JsonReaders;

public class ItinerarySectionPedestrianDetailsGsonAdapter extends TypeAdapter<ItinerarySectionPedestrianDetails> {

    private static ItinerarySectionPedestrianDetailsGsonAdapter instance = null;

    /**
     * Shared delegate adapters, fetched once when the class is initialised.
     */
    private static RoadTypeDistancesGsonAdapter roadTypeDistancesAdapter = RoadTypeDistancesGsonAdapter.getInstance();
    private static ItineraryElevationListGsonAdapter elevationListAdapter = ItineraryElevationListGsonAdapter.getInstance();
    private static ItineraryInstructionListGsonAdapter instructionListAdapter = ItineraryInstructionListGsonAdapter.getInstance();

    public static ItinerarySectionPedestrianDetailsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionPedestrianDetailsGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItinerarySectionPedestrianDetails read(JsonReader jsonReader) throws IOException {
        // Handle null values
        if (jsonReader.peek() == JsonToken.NULL) {
            // Consuming the null token keeps the reader in step with the caller before null is
            // returned.
            jsonReader.skipValue();
            return null;
        }

        ItinerarySectionPedestrianDetails txd = new ItinerarySectionPedestrianDetails();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "distances":
                    txd.distances = roadTypeDistancesAdapter.read(jsonReader);
                    break;
                case "verticalGain":
                    txd.verticalGain = JsonReaders.readNumber(jsonReader);
                    break;
                case "averageSpeed":
                    // The JSON "averageSpeed" value is stored as pedestrianTime.
                    txd.pedestrianTime = JsonReaders.readNumber(jsonReader);
                    break;
                case "direction":
                    // The JSON "direction" string is stored as summary.
                    txd.summary = JsonReaders.readString(jsonReader);
                    break;
                case "instructions":
                    txd.instructions = instructionListAdapter.read(jsonReader);
                    break;
                case "elevations":
                    txd.elevations = elevationListAdapter.read(jsonReader);
                    break;
                default:
                    // Skipping unknown values keeps the reader in step, so new server fields don't
                    // break parsing.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();

        return txd;
    }

    @Override
    public void write(JsonWriter jsonWriter, ItinerarySectionPedestrianDetails itinerarySectionPedestrianDetails) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
