/*
 * Use-case contract that takes one autocomplete GooglePlace and emits its GooglePlaceDetails
 * through an Observable.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface PlaceDetailsUseCase : UseCase<PlaceDetailsUseCase.Input, Observable<GooglePlaceDetails>> {

    data class Input(val place: GooglePlace)
}
