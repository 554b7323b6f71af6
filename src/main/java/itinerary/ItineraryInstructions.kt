package itinerary

import com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction
import core.UseCase
import fo.s_2

interface ItineraryInstructions : UseCase<ItineraryInstructions.Input, s_2<List<Instruction>>> {

    /**
     * Identifies the itinerary whose step instructions are requested.
     */
    data class Input(val itineraryId: String)
}
