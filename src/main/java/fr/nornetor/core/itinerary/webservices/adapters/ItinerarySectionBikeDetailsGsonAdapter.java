/*
 * Reads the bike part of a route section into an ItinerarySectionBikeDetails. Nested structures
 * are handed to shared adapters: bike stations, the elevation rows, the road-type distances and
 * the instruction rows. Scalar keys are read directly, and the bike type is parsed with
 * BikeType.parse. A JSON null yields null, and unknown keys are skipped.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItinerarySectionBikeDetails;

import java.io.IOException;

import json.JsonReaders;

import bike.BikeType;

public class ItinerarySectionBikeDetailsGsonAdapter extends TypeAdapter<ItinerarySectionBikeDetails> {
    private static ItinerarySectionBikeDetailsGsonAdapter instance;

    public static ItinerarySectionBikeDetailsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionBikeDetailsGsonAdapter();
        }
        return instance;
    }

    /**
     * These delegates are resolved during class initialisation, so the first use of this class
     * also creates each one's singleton.
     */
    private static RoadTypeDistancesGsonAdapter roadTypeDistancesAdapter = RoadTypeDistancesGsonAdapter.getInstance();
    private static ItineraryBikeStationsGsonAdapter bikeStationsAdapter = ItineraryBikeStationsGsonAdapter.getInstance();
    private static ItineraryElevationListGsonAdapter elevationListAdapter = ItineraryElevationListGsonAdapter.getInstance();
    private static ItineraryInstructionListGsonAdapter instructionListAdapter = ItineraryInstructionListGsonAdapter.getInstance();

    @Override
    public ItinerarySectionBikeDetails read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        ItinerarySectionBikeDetails item = new ItinerarySectionBikeDetails();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {

                case "bikeStations":
                    item.bikeStations = bikeStationsAdapter.read(reader);
                    break;

                // Several keys go to fields with other names: "direction" fills summary,
                // "averageSpeed" fills index, and "profile" fills bikeProfile.
                case "direction":
                    item.summary = JsonReaders.readString(reader);
                    break;

                // The delegate drops the first inner array, so the list has one element fewer than
                // the JSON array.
                case "elevations":
                    item.elevations = elevationListAdapter.read(reader);
                    break;

                case "verticalGain":
                    item.verticalGain = JsonReaders.readNumber(reader);
                    break;

                case "distances":
                    item.distances = roadTypeDistancesAdapter.read(reader);
                    break;

                case "averageSpeed":
                    item.index = JsonReaders.readNumber(reader);
                    break;

                // The delegate also fills in each instruction's duration and distNextInst, so
                // those fields come from position and neighbours rather than from the JSON values.
                case "instructions":
                    item.instructions = instructionListAdapter.read(reader);
                    break;

                // Unlike the instruction adapter, nothing here catches a failure from
                // BikeType.parse, so whatever it throws leaves this read.
                case "bikeType":
                    item.bikeType = BikeType.parse(JsonReaders.readString(reader));
                    break;

                case "profile":
                    item.bikeProfile = JsonReaders.readString(reader);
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
    public void write(JsonWriter writer, ItinerarySectionBikeDetails value) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
