/*
 * Reads a route object into an Itinerary. Scalar keys are mapped straight onto fields, and the two
 * datetimes are parsed with DateTimes.parse. The "distances", "waypoints" and "sections" keys are
 * handed to their own shared adapters. Only after the whole object is consumed does it walk the
 * sections, giving each one a back-reference to the itinerary and growing the itinerary's bounds
 * from the sections' bounds. Because this step runs after the object ends, it sees the sections
 * wherever the key appeared among the others.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItinerarySection;

import java.io.IOException;

import json.JsonReaders;

import dates.DateTimes;

public class ItineraryGsonAdapter extends TypeAdapter<Itinerary> {
    private static ItineraryGsonAdapter instance;

    public static ItineraryGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryGsonAdapter();
        }
        return instance;
    }

    /**
     * These delegates are resolved during class initialisation, which also creates each one's own
     * singleton on first use.
     */
    private static RoadTypeDistancesGsonAdapter roadTypeDistancesAdapter = RoadTypeDistancesGsonAdapter.getInstance();
    private static WaypointListGsonAdapter waypointListAdapter = WaypointListGsonAdapter.getInstance();
    private static ItinerarySectionListGsonAdapter sectionListAdapter = ItinerarySectionListGsonAdapter.getInstance();

    @Override
    public Itinerary read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        Itinerary item = new Itinerary();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();

            // Some keys go to fields with other names: "id" fills computedRouteId and "title"
            // fills type.
            switch (name) {

                case "id":
                    item.computedRouteId = JsonReaders.readString(reader);
                    break;

                case "title":
                    item.type = JsonReaders.readString(reader);
                    break;

                case "distances":
                    item.distances = roadTypeDistancesAdapter.read(reader);
                    break;

                case "duration":
                    item.duration = JsonReaders.readNumber(reader);
                    break;

                // The JSON value is read as a string first and then parsed, so the field holds
                // whatever DateTimes.parse returns for that text.
                case "estimatedDatetimeOfDeparture":
                    item.estimatedDateOfDeparture = DateTimes.parse(JsonReaders.readString(reader));
                    break;

                case "estimatedDatetimeOfArrival":
                    item.estimatedDateOfArrival = DateTimes.parse(JsonReaders.readString(reader));
                    break;

                case "waypoints":
                    item.waypoints = waypointListAdapter.read(reader);
                    break;

                case "sections":
                    item.sections = sectionListAdapter.read(reader);
                    break;

                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // Link each section to its itinerary and merge the section bounds
        for (ItinerarySection section : item.sections) {
            section.itinerary = item;

            if (item.bounds == null) {
                item.bounds = new Bounds();
            }
            if (section.bounds != null) {
                item.bounds.extend(section.bounds);
            }
        }

        return item;
    }

    @Override
    public void write(JsonWriter writer, Itinerary value) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
