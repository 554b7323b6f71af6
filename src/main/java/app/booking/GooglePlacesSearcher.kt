package app.booking

import app.service.PlaceService
import app.usecase.PlaceSearchUseCase
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * Searches places near a location within a radius and keeps the latest result.
 */
class GooglePlacesSearcher @Inject constructor(
    private val googleApiRepository: PlaceService
) : PlaceSearchUseCase {
    /**
     * Unset until the first result arrives; reading it earlier throws.
     */
    override lateinit var output: List<GooglePlace>

    /**
     * Execute the use case.
     * @param input the use case input
     * @return the use case result as an [Observable]
     */
    override fun execute(input: PlaceSearchUseCase.Input): Observable<List<GooglePlace>> {
        return googleApiRepository
            .searchPlaces(input.query, input.location, input.radius, false)
            .doOnNext { output = it }
    }
}
