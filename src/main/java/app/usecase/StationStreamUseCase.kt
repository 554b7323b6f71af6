/*
 * Streams open-data stations from the open-data service, passing it a 60-second period with
 * refresh turned off, and caches each emitted list in a field.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import usecase.UseCase
import app.service.OpenDataService
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

interface StationStreamUseCase : UseCase.DefaultInputUseCase<Observable<List<OpenDataStation>>> {

    object StationRefreshPeriod {
        val refreshPeriodSeconds = 60L
    }

    class StationStreamUseCaseImpl @Inject constructor(
        private val openDataRepository: OpenDataService
    ) : StationStreamUseCase {

        /**
         * Stays empty until the first emission, and is only updated while a stream returned by
         * build is subscribed.
         */
        var stations: List<OpenDataStation> = emptyList()

        /**
         * Input : Unit
         * Output : [OpenDataStation] list
         */
        override fun build(): Observable<List<OpenDataStation>> =
            openDataRepository.getAllStations(StationRefreshPeriod.refreshPeriodSeconds, refresh = false)
                .doOnNext { stations = it }

    }

}
