/*
 * Declares open-data station and park lookups, each returned as an Observable.
 */
package app.service

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation

interface OpenDataService {
    fun getOpenDataStation(id: Long, refresh: Boolean): io.reactivex.rxjava3.core.Observable<OpenDataStation>

    /**
     * repeatDelay defaults to -1 and getCargoroo to true, while getAllParks requires repeatDelay
     * with no default.
     */
    fun getAllStations(repeatDelay: Long = -1, getCargoroo: Boolean = true, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<List<OpenDataStation>>

    fun getAllParks(repeatDelay: Long, refresh: Boolean): io.reactivex.rxjava3.core.Observable<List<OpenDataPark>>

    /**
     * The only method here with no refresh flag.
     */
    fun getStationsByIds(ids: List<Long>): io.reactivex.rxjava3.core.Observable<List<OpenDataStation>>
}
