/*
 * Reads an array of arrays into a list of ItineraryElevation, one element per inner array after
 * the first. The first inner array is consumed and discarded. Each later inner array is read by
 * position: column 0 becomes distFromStart, column 1 becomes elevation as a decimal, and column 2
 * becomes geomIndex. Any further column is skipped. A JSON null yields null, and an outer array
 * holding only the first row gives an empty list.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryElevation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import json.JsonReaders;

public class ItineraryElevationListGsonAdapter extends TypeAdapter<List<ItineraryElevation>> {
    private static ItineraryElevationListGsonAdapter instance;

    public static ItineraryElevationListGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryElevationListGsonAdapter();
        }
        return instance;
    }

    @Override
    public List<ItineraryElevation> read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        List<ItineraryElevation> list = new ArrayList<>();

        // countRow counts the inner arrays seen so far. Only index 0 is treated as the discarded
        // row.
        int countRow = 0;
        reader.beginArray();
        while (reader.hasNext()) {
            ItineraryElevation elevation = new ItineraryElevation();

            int countCol = 0;
            reader.beginArray();
            while (reader.hasNext()) {
                // Every value of the first inner array is skipped so that the reader still reaches
                // its closing bracket.
                if (countRow == 0) {
                    reader.skipValue();
                } else {
                    // Example: the rows [..], [120, 35.5, 4, 9] give one element with
                    // distFromStart 120, elevation 35.5 and geomIndex 4, and the trailing 9 is
                    // skipped. A row with fewer than three columns leaves the missing fields at
                    // their defaults.
                    if (countCol == 0) {
                        elevation.distFromStart = JsonReaders.readNumber(reader);
                    } else if (countCol == 1) {
                        elevation.elevation = JsonReaders.readDecimal(reader);
                    } else if (countCol == 2) {
                        elevation.geomIndex = JsonReaders.readNumber(reader);
                    } else {
                        reader.skipValue();
                    }
                    countCol++;
                }
            }
            reader.endArray();

            // An element is still built for the first row, but it is not added to the list.
            if (countRow != 0) {
                list.add(elevation);
            }
            countRow++;
        }
        reader.endArray();
        return list;
    }

    @Override
    public void write(JsonWriter writer, List<ItineraryElevation> value) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
