/*
 * Serves open-data stations and parks by pairing a local database source with a remote API source
 * for the current contract. Remote results are mapped and then written to StationDao or ParkDao on
 * the single scheduler before reaching subscribers. The refresh flag and repeatDelay choose
 * between local with remote fallback, local then remote, and polling. For stations, cargo counts
 * from StationService can be merged into the remote list before it is mapped.
 */
package app.repository

import app.behavior.AppBehavior
import cargo.CargoItem
import app.db.ParkDao
import app.db.StationDao
import app.mapper2.OpenDataMapper
import app.mvp.SchedulerProvider
import app.rx.SourceCombiner
import app.service.OpenDataService as OpenDataRepository
import api.OpenDataService
import app.service.StationService
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import io.reactivex.rxjava3.core.Observable
import rxcache.cache
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StationRepository @Inject constructor(
        private val behavior: AppBehavior,
        private val api: OpenDataService,
        private val stationDao: StationDao,
        private val parkDao: ParkDao,
        private val schedulers: SchedulerProvider,
        private val cargorooRepository: StationService
) : OpenDataRepository {

    private val mapper = OpenDataMapper
    private val stationMapper = app.mapper4.OpenDataMapper

    override fun getOpenDataStation(id: Long, refresh: Boolean): Observable<com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation> {
        // The API is queried with the first contract alias's name, falling back to contractName
        // when aliases is empty.
        val contractName = behavior.contract.aliases
                .firstOrNull()?.name ?: behavior.contractName
        val token = behavior.opendataKey
        val getFromLocal = stationDao.findById(id)
                .toObservable()
                .subscribeOn(schedulers.singleScheduler)
                .map(mapper::toStationModel)
        val getFromRemote = api.getStation(id, contractName, token)
                .subscribeOn(schedulers.net)
                .map(stationMapper::mapStation)
                .observeOn(schedulers.singleScheduler)
                .doOnNext(this::saveStation)
        // With refresh, local and remote go to SourceCombiner.concatEagerDelayErr, local first;
        // otherwise the remote source runs only if the local lookup fails.
        return when (refresh) {
            true -> SourceCombiner.concatEagerDelayErr(getFromLocal, getFromRemote)
            false -> getFromLocal.onErrorResumeWith(getFromRemote)
        }
    }

    override fun getAllStations(repeatDelay: Long, getCargoroo: Boolean, refresh: Boolean): Observable<List<com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation>> {
        val contractName = behavior.contract.aliases
                .firstOrNull()?.name ?: behavior.contractName
        // The key holds only repeatDelay, so polling and one-off calls use separate cache entries.
        val key = "OpenDataRepository/getAllStations/$repeatDelay"
        val token = behavior.opendataKey
        val getFromLocal = stationDao.getAll()
                .toObservable()
                .subscribeOn(schedulers.singleScheduler)
                .map(mapper::toStationModels)
        // Cargo data is merged only when the contract's cargo feature is on and getCargoroo is
        // true. A failing cargo source yields an empty list, so stations still arrive. Once both
        // sources have emitted, combineLatest emits again whenever either one does.
        val getFromRemote = api.getStations(contractName, token).let { stationObservable ->
            if (behavior.contract.features.isCargoEnabled && getCargoroo) {
                Observable.combineLatest(
                        stationObservable,
                        cargorooRepository.getAllStations(refresh)
                                .onErrorReturn(::emptyListOnError),
                        this::combineStationsAndCargos
                )
            } else {
                stationObservable
            }
        }
                .subscribeOn(schedulers.net)
                .map(stationMapper::mapStations)
                .observeOn(schedulers.singleScheduler)
                .doOnNext(this::saveStations)
        var result = when {
            refresh || repeatDelay > 0 -> SourceCombiner.concatEagerDelayErr(getFromLocal, getFromRemote)
            else -> getFromLocal.onErrorResumeWith(getFromRemote)
        }
        // Example with repeatDelay = 30: result is emitted first, then the remote source is
        // resubscribed 30 s after each completion and 15 s after each error. Because delay comes
        // after repeatWhen and retryWhen, each polled list also reaches subscribers 30 s after it
        // arrives.
        if (repeatDelay > 0) {
            // Polls the remote source, retrying after half the delay on errors
            result = getFromRemote
                    .repeatWhen { it.delayForRepeatEvent(repeatDelay) }
                    .retryWhen { it.retryWithDelayForRepeat(repeatDelay) }
                    .delay(repeatDelay, TimeUnit.SECONDS)
                    .startWith(result)
        }
        return result.cache(key, refresh)
    }

    /**
     * Makes the same local, remote and polling choices as getAllStations, without cargo data.
     */
    override fun getAllParks(repeatDelay: Long, refresh: Boolean): Observable<List<OpenDataPark>> {
        val contractName = behavior.contract.aliases
                .firstOrNull()?.name ?: behavior.contractName
        val key = "OpenDataRepository/getAllParks/$repeatDelay"
        val token = behavior.opendataKey
        val getFromLocal = parkDao.getAll()
                .toObservable()
                .subscribeOn(schedulers.singleScheduler)
                .map(mapper::toParkModels)
        val getFromRemote = api.getParks(contractName, token)
                .subscribeOn(schedulers.net)
                .map(stationMapper::mapParks)
                .observeOn(schedulers.singleScheduler)
                .doOnNext(this::saveParks)
        var result = when {
            refresh || repeatDelay > 0 -> SourceCombiner.concatEagerDelayErr(getFromLocal, getFromRemote)
            else -> getFromLocal.onErrorResumeWith(getFromRemote)
        }
        if (repeatDelay > 0) {
            // Polls the remote source, retrying after half the delay on errors
            result = getFromRemote
                    .repeatWhen { it.delayForRepeatEvent(repeatDelay) }
                    .retryWhen { it.retryWithDelayForRepeat(repeatDelay) }
                    .delay(repeatDelay, TimeUnit.SECONDS)
                    .startWith(result)
        }
        return result.cache(key, refresh)
    }

    /**
     * Reads only the database, with no remote call, cache or refresh.
     */
    override fun getStationsByIds(ids: List<Long>): Observable<List<com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation>> {
        return stationDao.findByIds(ids)
                .toObservable()
                .subscribeOn(schedulers.singleScheduler)
                .map(mapper::toStationModels)
    }

    /**
     * Each error becomes a timer of delay / 2 seconds whose tick triggers the retry; integer
     * division gives 0 s for delay 1 and 2 s for delay 5.
     */
    private fun Observable<Throwable>.retryWithDelayForRepeat(delay: Long): Observable<Long> {
        return flatMap { Observable.timer(delay / 2, TimeUnit.SECONDS) }
    }

    private fun emptyListOnError(throwable: Throwable): List<CargoItem> {
        return listOf()
    }

    /**
     * Shifts each completion signal by delay seconds, so repeatWhen resubscribes that long after
     * the previous fetch ends.
     */
    private fun Observable<Any>.delayForRepeatEvent(delay: Long): Observable<Any> {
        return delay(delay, TimeUnit.SECONDS)
    }

    /**
     * Only the list is copied: the station objects are shared with upstream, so applyCargoCounts
     * changes them in place. Cargo items are grouped by their string station number.
     */
    private fun combineStationsAndCargos(stations: List<OpenDataStation>, cargos: List<CargoItem>): List<OpenDataStation> {
        val list = stations.toMutableList()
        val cargoMap = cargos.groupBy { it.stationNumber }
        applyCargoCounts(cargoMap, list)
        return list
    }

    // Sets each matching station's cargo bike count to its cargo items that are not flagged
    private fun applyCargoCounts(cargoMap: Map<String, List<CargoItem>>, list: MutableList<OpenDataStation>) {
        // Keys that don't parse as a Long are skipped, and only the first station with a matching
        // number is updated; stations with no cargo items keep their previous cargoBikes value.
        cargoMap.forEach { (stationKey, cargoList) ->
            stationKey.toLongOrNull()?.let { stationNumber ->
                val i = list.indexOfFirst { it.number == stationNumber }
                if (i != -1) {
                    list[i].totalStands.availabilities.cargoBikes = cargoList.filterNot(CargoItem::isUnavailable).count()
                }
            }
        }
    }

    /**
     * A single station is inserted while the list savers upsert; all three run on the single
     * scheduler because observeOn comes before doOnNext.
     */
    private fun saveStation(station: com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation) {
        stationDao.insert(mapper.toStationEntity(station))
    }

    private fun saveParks(parks: List<OpenDataPark>) {
        parkDao.upsertAll(mapper.toParkEntities(parks))
    }

    private fun saveStations(stations: List<com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation>) {
        stationDao.upsertAll(mapper.toStationEntities(stations))
    }

}
