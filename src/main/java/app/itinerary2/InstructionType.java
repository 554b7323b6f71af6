/*
 * Checks instruction type strings against a fixed list of accepted names. A matching input is
 * returned unchanged and anything else throws IllegalArgumentException. Matching is exact and
 * case-sensitive, so "turn_left" is rejected even though "TURN_LEFT" passes.
 */
package app.itinerary2;

import java.util.Arrays;
import java.util.List;

public class InstructionType {

    /**
     * Left null until the first getInstructionTypeNames call fills it; parse always reads it
     * through that getter.
     */
    static List<String> instructionTypeNames;
    public static String parse(String value) {
        if (!getInstructionTypeNames().contains(value)) {
            throw new IllegalArgumentException("Some ItineraryInstructionType is not parsable " + "(missing " + value + ")");
        }
        return value;
    }

    public static List<String> getInstructionTypeNames() {
        if (instructionTypeNames == null) {
            // Arrays.asList gives a fixed-size list, so names can't be added or removed through
            // the returned list. contains scans these 34 entries one by one.
            instructionTypeNames = Arrays.asList(
                    "CROSSING", "ELEVATOR", "ENTER_AGAINST_ALLOWED_DIRECTION", "LEAVE_AGAINST_ALLOWED_DIRECTION", "GO_STRAIGHT",
                    "HEAD_ON", "ENTER_ROUND_ABOUT", "LEAVE_ROUND_ABOUT", "STAY_ON_ROUND_ABOUT", "ROUND_ABOUT_EXIT_1",
                    "ROUND_ABOUT_EXIT_2", "ROUND_ABOUT_EXIT_3", "ROUND_ABOUT_EXIT_4", "ROUND_ABOUT_EXIT_5", "ROUND_ABOUT_EXIT_6",
                    "ROUND_ABOUT_EXIT_7", "ROUND_ABOUT_EXIT_8", "ROUND_ABOUT_EXIT_9", "START_AT_END_OF_STREET", "TAKE_SHARED_BIKE",
                    "DROP_SHARED_BIKE", "TAKE_PUBLIC_TRANSPORT", "LEAVE_PUBLIC_TRANSPORT", "TURN_SHARP_LEFT", "TURN_LEFT",
                    "TURN_SLIGHT_LEFT", "TURN_SLIGHT_RIGHT", "TURN_RIGHT", "TURN_SHARP_RIGHT", "REACHED_THE_STATION",
                    "REACHED_YOUR_DESTINATION", "REACH_VIA_LOCATION", "U_TURN", "UNKNOWN");
        }
        return instructionTypeNames;
    }
}
