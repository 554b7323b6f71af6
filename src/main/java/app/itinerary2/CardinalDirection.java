/*
 * Turns a direction string into a full direction name. The eight short codes map to their full
 * names. Any other input is returned only if it is already one of the full names; otherwise an
 * IllegalArgumentException is raised.
 */
package app.itinerary2;

import java.util.Arrays;
import java.util.List;

public class CardinalDirection {

    static List<String> directionNames;

    public static String parse(String value) {
        switch (value) {
            case "N":
                return "North";
            case "S":
                return "South";
            case "W":
                return "West";
            case "E":
                return "East";
            case "SE":
                return "SouthEast";
            case "SW":
                return "SouthWest";
            case "NE":
                return "NorthEast";
            case "NW":
                return "NorthWest";
        }
        // Only non-code inputs get here, so "NorthEast" comes back unchanged while "north" or
        // "NNE" throws. A null value fails in the string switch before this point.
        if (!getDirectionNames().contains(value)) {
            throw new IllegalArgumentException("Some ItineraryInstructionCardinalDirection is not parsable " + "(missing " + value
                    + ")");
        }
        return value;
    }

    /**
     * Builds the shared name list on first use and returns the same list afterwards.
     */
    public static List<String> getDirectionNames() {
        if (directionNames == null) {
            directionNames = Arrays.asList("East", "North", "NorthEast", "NorthWest", "South", "SouthEast", "SouthWest", "West");
        }
        return directionNames;
    }
}
