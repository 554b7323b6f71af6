/*
 * Use case contract that loads the instruction list for one itinerary, given its id.
 */
package itinerary

import com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction
import usecase.UseCase
import io.reactivex.rxjava3.core.Single

interface ItineraryInstructions : UseCase<ItineraryInstructions.Input, Single<List<Instruction>>> {

    data class Input(val itineraryId: String)
}
