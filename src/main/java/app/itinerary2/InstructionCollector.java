/*
 * Flattens an itinerary into one ordered instruction list by walking its sections in order. Each
 * section adds its bike instructions, or its pedestrian instructions when it has no bike details.
 */
package app.itinerary2;

import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;

import java.util.ArrayList;
import java.util.List;

public class InstructionCollector {
    public static List<ItineraryInstruction> collectInstructions(Itinerary itinerary) {
        List<ItineraryInstruction> instructions = new ArrayList<>();

        for (ItinerarySection section : itinerary.sections) {
            // Bike details take precedence, so a section with both adds only its bike
            // instructions, and a section with neither adds nothing.
            if (section.bikeDetails != null) {
                instructions.addAll(section.bikeDetails.instructions);
            } else {
                if (section.pedestrianDetails != null) {
                    instructions.addAll(section.pedestrianDetails.instructions);
                }
            }
        }

        return instructions;
    }
}
