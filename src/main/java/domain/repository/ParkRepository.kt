package domain.repository

import com.telmerio.cyclocity.vls.domain.model.park.Park
import java.util.UUID
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Abstraction layer over the parks cache and remote sources.
 */
interface ParkRepository {

    /**
     * Return a park information.
     *
     * @param number the park number
     */
    fun getPark(number: Int, refresh: Boolean): Single<Park>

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
