package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import usecase.UseCase
import io.reactivex.rxjava3.core.Observable

interface StationSearchUseCase : UseCase<StationSearchUseCase.StationSearchInput, Observable<List<OpenDataStation>>> {

    /**
     * [String] query to search, [OpenDataStation] list of stations to search on
     */
    data class StationSearchInput(val query: String, val stationList: List<OpenDataStation>)

}
