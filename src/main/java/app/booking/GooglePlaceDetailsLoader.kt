/*
 * Fetches the details of a chosen place by passing its placeId to the place service. The service's
 * Observable is returned unchanged, with no mapping or caching here.
 */
package app.booking

import app.service.PlaceService
import app.usecase.PlaceDetailsUseCase
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class GooglePlaceDetailsLoader @Inject constructor(
    private val googleApiRepository: PlaceService
) : PlaceDetailsUseCase {
    override fun execute(input: PlaceDetailsUseCase.Input): Observable<GooglePlaceDetails> {
        return googleApiRepository.getPlaceDetails(input.place.placeId)
    }
}
