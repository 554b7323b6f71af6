/*
 * Reads a road-type distance breakdown: recommended, normal and discouraged road lengths plus a
 * total. ItinerarySectionListGsonAdapter sums the total field of earlier sections to place each
 * section along the itinerary.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.RoadTypeDistances;

import java.io.IOException;

import json.JsonReaders;

public class RoadTypeDistancesGsonAdapter extends TypeAdapter<RoadTypeDistances> {

    /**
     * Created lazily on the first getInstance call and shared afterwards.
     */
    private static RoadTypeDistancesGsonAdapter instance = null;

    public static RoadTypeDistancesGsonAdapter getInstance() {
        if (instance == null) {
            instance = new RoadTypeDistancesGsonAdapter();
        }
        return instance;
    }

    @Override
    public RoadTypeDistances read(JsonReader jsonReader) throws IOException {
        // A JSON null gives a null result, and callers such as the list adapter check for null
        // before using total.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        RoadTypeDistances rtd = new RoadTypeDistances();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "recommendedRoads":
                    rtd.recommendedRoads = JsonReaders.readNumber(jsonReader);
                    break;
                case "normalRoads":
                    rtd.normalRoads = JsonReaders.readNumber(jsonReader);
                    break;
                case "discouragedRoads":
                    rtd.discouragedRoads = JsonReaders.readNumber(jsonReader);
                    break;
                case "total":
                    // The total is taken as sent and is not recomputed from the three road
                    // categories, so it can differ from their sum.
                    rtd.total = JsonReaders.readNumber(jsonReader);
                    break;
                default:
                    // Unknown keys are skipped so that the object can be closed cleanly.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return rtd;
    }

    @Override
    public void write(JsonWriter jsonWriter, RoadTypeDistances roadTypeDistances) throws IOException {
        throw new IOException("Not implemented yet !");
    }

}
