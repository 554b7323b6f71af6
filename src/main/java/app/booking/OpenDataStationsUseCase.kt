/*
 * Loads stations and parks from the open-data service and merges them into one shared output
 * object, which each loader updates in place. Parks are fetched only when the contract's park
 * feature is enabled; otherwise an empty list is emitted. Errors from either source become empty
 * lists, so execute does not fail on a load error.
 */
package app.booking

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import app.behavior.AppBehavior
import io.reactivex.rxjava3.core.Observable
import app.service.OpenDataService
import app.usecase.OpenDataUseCase
import app.usecase.OpenDataUseCase.OpenDataInput
import app.usecase.OpenDataUseCase.OpenDataOutput
import javax.inject.Inject

class OpenDataStationsUseCase @Inject constructor(
    private val behavior: AppBehavior,
    private val openDataRepository: OpenDataService
) : OpenDataUseCase {

    /**
     * One instance per use case, written by both loaders and returned by currentOutput, so holders
     * of it see later loads without a new emission.
     */
    private val state = OpenDataOutput(emptyList(), emptyList())

    private fun loadParks(input: OpenDataInput): Observable<List<OpenDataPark>> {
        val obs: Observable<List<OpenDataPark>> = if (behavior.contract.features.isParkEnabled) {
            // A repeating request uses the 60-second TTL, a single one INFINITE_TTL.
            val ttl = if (input.repeat) RESPONSE_TTL else INFINITE_TTL
            openDataRepository.getAllParks(ttl, input.refresh)
        } else {
            Observable.just(emptyList())
        }

        return obs
            .onErrorReturn { emptyList() }
            .doOnNext { parks ->
                state.parks = parks
            }
    }

    private fun loadStations(input: OpenDataInput): Observable<List<OpenDataStation>> {
        val ttl = if (input.repeat) RESPONSE_TTL else INFINITE_TTL
        return openDataRepository.getAllStations(ttl, refresh = input.refresh)
            .onErrorReturn { emptyList() }
            .doOnNext { stations ->
                state.stations = stations
            }
    }

    override fun currentOutput() = state

    override fun execute(input: OpenDataInput): Observable<OpenDataOutput> {
        // Emits only after both loaders have emitted once, then again for each later emission of
        // either; the combiner ignores the lists because doOnNext has already written them into
        // state.
        return Observable.combineLatest(
            loadStations(input),
            loadParks(input)
        ) { _, _ ->
            state
        }
    }

    companion object {
        private const val RESPONSE_TTL = 60L
        private const val INFINITE_TTL = -1L
    }
}
