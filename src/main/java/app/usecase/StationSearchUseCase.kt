package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import core.UseCase
import fo.Observable

interface StationSearchUseCase : UseCase<StationSearchUseCase.StationSearchInput, Observable<List<OpenDataStation>>> {

    /**
     * [String] query to search, [OpenDataStation] list of stations to search on
     */
    data class StationSearchInput(val query: String, val stationList: List<OpenDataStation>)

}
