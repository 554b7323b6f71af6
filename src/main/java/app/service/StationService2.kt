/*
 * Declares a lookup of one Station by its Long station number, with refresh defaulting to true.
 */
package app.service

import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import io.reactivex.rxjava3.core.Observable

interface StationService2 {

    fun get(stationNumber: Long, refresh: Boolean = true): Observable<Station>
}
