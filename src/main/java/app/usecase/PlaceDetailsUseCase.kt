package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import fo.m_2
import usecase.UseCase

/**
 * Looks up details for a place picked from search results; input carries the whole GooglePlace.
 */
interface PlaceDetailsUseCase : UseCase<PlaceDetailsUseCase.Input, m_2<GooglePlaceDetails>> {

    data class Input(val place: GooglePlace)
}
