/*
 * Turns one JSON itinerary-section object into an ItinerarySection. It decodes the polyline
 * geometry, parses the departure and arrival strings into dates, and hands waypoints, e-bike data
 * and the "details" object to other singleton adapters. Once the object has been read, it derives
 * bounds from the geometry and turns the details of a "PEDESTRIAN" section into pedestrian
 * details. A bike section that still has no label then gets a generic one.
 * ItinerarySectionListGsonAdapter calls read once for each array element.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import polyline.PolylineCodec;

import text.EmptyChecks;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.itinerary.ItineraryElevation;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.ItinerarySectionPedestrianDetails;

import java.io.IOException;

import json.JsonReaders;

import dates.DateTimes;

public class ItinerarySectionGsonAdapter extends TypeAdapter<ItinerarySection> {

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static ItinerarySectionGsonAdapter instance = null;

    /**
     * These delegate adapters are fetched once, when the class is initialised, and every read call
     * shares them.
     */
    private static WaypointListGsonAdapter waypointListAdapter = WaypointListGsonAdapter.getInstance();
    private static ItineraryEBikeEnergiesGsonAdapter eBikeEnergiesAdapter = ItineraryEBikeEnergiesGsonAdapter.getInstance();
    private static ItinerarySectionBikeDetailsGsonAdapter bikeDetailsAdapter = ItinerarySectionBikeDetailsGsonAdapter.getInstance();
    private static ItinerarySectionPedestrianDetailsGsonAdapter pedestrianDetailsAdapter = ItinerarySectionPedestrianDetailsGsonAdapter.getInstance();

    public static ItinerarySectionGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionGsonAdapter();
        }
        return instance;

    }

    @Override
    public ItinerarySection read(JsonReader jsonReader) throws IOException {
        // Handle null values
        if (jsonReader.peek() == JsonToken.NULL) {
            // Consuming the null token keeps the reader in step with the enclosing array or object
            // before null is returned.
            jsonReader.skipValue();
            return null;
        }

        ItinerarySection section = new ItinerarySection();

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Keys can arrive in any order, so derived values such as bounds and the pedestrian
            // conversion are computed only after the loop.
            switch (jsonReader.nextName()) {
                case "duration":
                    section.duration = JsonReaders.readNumber(jsonReader);
                    break;
                case "geometry":
                    // The geometry comes as an encoded polyline string and is stored as the
                    // decoded points.
                    section.geometry = PolylineCodec.decode(JsonReaders.readString(jsonReader));
                    break;
                case "transportMode":
                    section.transportMode = JsonReaders.readString(jsonReader);
                    break;
                case "estimatedDatetimeOfDeparture":
                    section.estimatedDeparture = DateTimes.toDate(JsonReaders.readString(jsonReader));
                    break;
                case "estimatedDatetimeOfArrival":
                    section.estimatedArrival = DateTimes.toDate(JsonReaders.readString(jsonReader));
                    break;
                case "waypoints":
                    section.waypoints = waypointListAdapter.read(jsonReader);
                    break;
                case "eBikeDetails":
                    section.eBikeEnergies = eBikeEnergiesAdapter.read(jsonReader);
                    break;
                case "waypointsIndices":
                    // The "waypointsIndices" list is kept as-is in intValues.
                    section.intValues = JsonReaders.readIntList(jsonReader);
                    break;
                case "details":
                    // The "details" object is always parsed with the bike-details adapter, even
                    // for pedestrian sections, which are converted after the loop.
                    section.bikeDetails = bikeDetailsAdapter.read(jsonReader);
                    // A non-empty bike station name becomes the section label.
                    if (section.bikeDetails != null && section.bikeDetails.bikeStations != null && !EmptyChecks.isNullOrEmpty(section.bikeDetails.bikeStations.name)) {
                        section.label = section.bikeDetails.bikeStations.name;
                    }
                    if (section.bikeDetails != null && section.bikeDetails.elevations != null) {
                        // Each elevation and instruction gets a back-reference to its owning
                        // section.
                        for (ItineraryElevation elevation : section.bikeDetails.elevations) {
                            elevation.section = section;
                        }
                    }
                    if (section.bikeDetails != null && section.bikeDetails.instructions != null) {
                        for (ItineraryInstruction instruction : section.bikeDetails.instructions) {
                            instruction.section = section;
                        }
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();

        // The bounds are computed from the decoded geometry points, so a section without geometry
        // keeps no bounds.
        if (section.geometry != null) {
            section.bounds = new Bounds(section.geometry);
        }

        // A pedestrian section reuses the fields parsed as bike details, and the bike index is
        // carried over as pedestrianTime.
        if (section.transportMode.equals("PEDESTRIAN") && section.bikeDetails != null) {
            section.pedestrianDetails = new ItinerarySectionPedestrianDetails();
            section.pedestrianDetails.instructions = section.bikeDetails.instructions;
            section.pedestrianDetails.elevations = section.bikeDetails.elevations;
            section.pedestrianDetails.distances = section.bikeDetails.distances;
            section.pedestrianDetails.pedestrianTime = section.bikeDetails.index;
            section.pedestrianDetails.summary = section.bikeDetails.summary;
            section.pedestrianDetails.verticalGain = section.bikeDetails.verticalGain;

            // Clearing bikeDetails makes the section count as pedestrian from here on, and it also
            // skips the default bike label below.
            section.bikeDetails = null;
        }

        // This runs after the station-name assignment above and only fills in a bike section that
        // has no station name yet.
        if (section.bikeDetails != null && EmptyChecks.isNullOrEmpty(section.label)) {
            section.label = "vélo en libre service";
        }

        return section;
    }

    @Override
    public void write(JsonWriter jsonWriter, ItinerarySection itinerarySection) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
