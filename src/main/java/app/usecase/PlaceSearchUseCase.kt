package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import fo.m_2
import usecase.UseCase

interface PlaceSearchUseCase : UseCase<PlaceSearchUseCase.Input, m_2<List<GooglePlace>>> {

    /**
     * Radius sizes the search bounds around location together with query.
     */
    data class Input(val query: String, val radius: Double, val location: Location)
}
