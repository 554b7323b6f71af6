/*
 * Declares bike lookups by station or bike number, and trip ratings, as Observables.
 */
package app.service

import app.bike.Rate
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import java.util.UUID

interface BikeService {
    fun getAll(stationNumber: Long, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<List<Bike>>

    /**
     * defectCode is nullable and defaults to null.
     */
    fun rate(accountId: UUID, tripId: UUID, bikeId: Int, recommended: Boolean, defectCode: String? = null, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<Rate>

    /**
     * Returns a List even for one bike number, and refresh has no default.
     */
    fun getBike(bikeNumber: Long, refresh: Boolean): io.reactivex.rxjava3.core.Observable<List<Bike>>
}
