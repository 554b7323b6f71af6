/*
 * Calls clear on the place service when built; it returns nothing and creates no stream.
 */
package app.booking

import app.service.PlaceService
import app.usecase.VoidUseCase
import javax.inject.Inject

class GooglePlacesRefresher @Inject constructor(
    private val googleApiRepository: PlaceService
) : VoidUseCase {
    /**
     * Build the use case.
     */
    override fun build() {
        googleApiRepository.clear()
    }
}
