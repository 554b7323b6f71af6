/*
 * Checks road type strings against a fixed, lazily built list of names. A match is returned as is,
 * and anything else, such as lower-case "cycleway", throws IllegalArgumentException.
 */
package app.itinerary2;

import java.util.Arrays;
import java.util.List;

public class RoadType {

    static List<String> roadTypeNames;

    public static String parse(String value) {
        if (!getRoadTypeNames().contains(value)) {
            throw new IllegalArgumentException("Some ItineraryInstructionRoadType is not parsable " + "(missing " + value + ")");
        }
        return value;
    }

    public static List<String> getRoadTypeNames() {
        // The list is created on the first call and then reused by every later parse.
        if (roadTypeNames == null) {
            roadTypeNames = Arrays.asList(
                    "CYCLEWAY", "LANE", "GREENWAY", "OPPOSITE", "SHAREBUSWAY", "PEDESTRIAN", "FOOTWAY", "LIVINGSTREET", "ZONE30",
                    "STEPS", "FERRY", "SERVICE", "PRIMARY", "SECONDARY", "TERTIARY", "RESIDENTIAL", "NONE"
            );
        }
        return roadTypeNames;
    }
}
