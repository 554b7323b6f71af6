/*
 * Reads a JSON array of itinerary sections by passing each element to ItinerarySectionGsonAdapter,
 * then post-processes the whole list. It numbers the sections in order and, when any shared bike
 * is present, renames arrival instructions to station arrivals. It then gives each section its
 * cumulative distance position, so elevation indices count along the whole itinerary rather than
 * along one section.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryElevation;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ItinerarySectionListGsonAdapter extends TypeAdapter<List<ItinerarySection>> {

    private static ItinerarySectionListGsonAdapter instance = null;

    private static ItinerarySectionGsonAdapter sectionAdapter = ItinerarySectionGsonAdapter.getInstance();

    /**
     * Private, so the only instance comes from getInstance.
     */
    private ItinerarySectionListGsonAdapter() {
        // Nothing
    }

    public static ItinerarySectionListGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionListGsonAdapter();
        }
        return instance;
    }

    @Override
    public List<ItinerarySection> read(JsonReader jsonReader) throws IOException {
        // Handle null values
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        List<ItinerarySection> sections = new ArrayList<>();

        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            sections.add(sectionAdapter.read(jsonReader));
        }
        jsonReader.endArray();

        // Every section gets its index, so positions below can be accumulated
        int index = 0;
        boolean hasBikeSharing = false;
        // Indices follow the array order, starting at 0, and the position loop below relies on
        // them.
        for (ItinerarySection section : sections) {
            section.index = index;
            ++index;
            // Only a BIKE section whose bike details have type "SHARED" turns on the instruction
            // rewrite.
            if (section.transportMode.equals("BIKE") && section.bikeDetails.bikeType.equals("SHARED")) {
                hasBikeSharing = true;
            }
        }
        if (hasBikeSharing) {
            ItinerarySection nextSection = null;
            for (int i = 0; i < sections.size(); i++) {
                ItinerarySection section = sections.get(i);
                if (i < sections.size() - 1) {
                    nextSection = sections.get(i + 1);
                } else {
                    nextSection = null;
                }
                // In a bike-sharing itinerary, every BIKE section and every PEDESTRIAN section
                // directly followed by a BIKE section ends at a station. For walk, bike, walk, the
                // first two get "REACHED_THE_STATION" and the last walk keeps
                // "REACHED_YOUR_DESTINATION".
                if (section.transportMode.equals("BIKE") || (section.transportMode.equals("PEDESTRIAN") && nextSection != null && nextSection.transportMode.equals("BIKE"))) {
                    for (ItineraryInstruction instruction : section.getInstructions()) {
                        if (instruction.summary.equals("REACHED_YOUR_DESTINATION")) {
                            instruction.summary = "REACHED_THE_STATION";
                        }
                    }
                }
            }
        }

        // Each section's position gains the distance total of every section with a lower index.
        // With totals 300, 1200 and 500 and positions starting at 0, the positions become 0, 300
        // and 1500.
        for (ItinerarySection section: sections) {
            for (ItinerarySection prevSection: sections) {
                if (prevSection.index < section.index) {
                    if (prevSection.getDistances() != null) {
                        section.position += prevSection.getDistances().total;
                    }
                }
            }
            if (section.getElevations() != null) {
                for (ItineraryElevation elevation: section.getElevations()) {
                    // This turns a within-section offset into an offset along the whole itinerary.
                    // An elevation at distFromStart 100 in the second section above gets
                    // startIndex 400.
                    elevation.startIndex = section.position + elevation.distFromStart;
                }
            }
        }

        return sections;
    }

    @Override
    public void write(JsonWriter jsonWriter, List<ItinerarySection> itinerarySections) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
