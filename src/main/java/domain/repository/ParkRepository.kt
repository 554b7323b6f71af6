package domain.repository

import com.telmerio.cyclocity.vls.domain.model.park.Park
import java.util.UUID
import reactive.Completable
import reactive.Observable
import reactive.Single2

/**
 * Abstraction layer over the parks cache and remote sources.
 */
interface ParkRepository {

    /**
     * Return a park information.
     *
     * @param number the park number
     */
    fun getPark(number: Int, refresh: Boolean): Single2<Park>

    /**
     * Return all reported park information.
     *
     * @param refresh get data from remote server if `true`
     */
    fun getParks(refresh: Boolean): Observable<List<Park>>

    /**
     * Add a favorite park to an [Account].
     *
     * @param accountId the [Account] uuid
     */
    fun addFavorite(accountId: UUID, id: UUID): Completable
}
