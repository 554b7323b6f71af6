/*
 * Declares a use case that turns a refresh request into an observable stream of open-data station
 * and park lists, and also lets callers read its current output directly.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import usecase.UseCase
import io.reactivex.rxjava3.core.Observable

interface OpenDataUseCase : UseCase<OpenDataUseCase.OpenDataInput, Observable<OpenDataUseCase.OpenDataOutput>> {

    data class OpenDataOutput(
        var stations: List<OpenDataStation>,
        var parks: List<OpenDataPark>
    )

    data class OpenDataInput(
        var refresh: Boolean,
        var repeat: Boolean = true
    )

    fun currentOutput(): OpenDataOutput

}
