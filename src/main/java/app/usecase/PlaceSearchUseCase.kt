/*
 * Use-case contract that searches places from a query, radius and centre location, emits lists of
 * GooglePlace, and keeps the last result in output.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import model.Location
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface PlaceSearchUseCase : UseCase<PlaceSearchUseCase.Input, Observable<List<GooglePlace>>> {

    data class Input(val query: String, val radius: Double, val location: Location)

    /** The places of the last search. */
    var output: List<GooglePlace>
}
