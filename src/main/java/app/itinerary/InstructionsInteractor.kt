/*
 * Gets the instructions of one itinerary by passing the input's itinerary id to the injected
 * ItineraryRepository, and exposes the result as a Single through the ItineraryInstructions use
 * case.
 */
package app.itinerary

import com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction
import domain.repository.ItineraryRepository
import itinerary.ItineraryInstructions
import itinerary.ItineraryInstructions.Input as ItineraryIdInput
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

/**
 * Interactor for itineraries instructions.
 */
class InstructionsInteractor @Inject constructor(
    private val repository: ItineraryRepository
) : ItineraryInstructions {

    override fun execute(input: ItineraryIdInput): Single<List<Instruction>> {
        // Every call passes false as the refresh flag.
        return repository.getInstructions(input.itineraryId, false)
    }
}
