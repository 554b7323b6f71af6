package domain.repository

import java.util.UUID
import io.reactivex.rxjava3.core.Completable

/**
 * Abstraction layer over the favorite stations sources.
 */
interface FavoriteStationRepository {

    /**
     * Add a station to an account favorite.
     *
     * @param accountId the [Account] uuid
     * @param stationId the [OpenDataStation] id
     * @param refresh get data from remote server if `true`
     *
     * @return a completable when the station has been added successfully
     */
    fun add(
        accountId: UUID,
        stationId: Long,
        refresh: Boolean = true
    ): Completable

    /**
     * Delete a station on an account favorite.
     *
     * @param accountId the [Account] uuid
     * @param stationId the [OpenDataStation] id
     * @param refresh get data from remote server if `true`
     *
     * @return a completable when the station has been deleted successfully
     */
    fun delete(
        accountId: UUID,
        stationId: Long,
        refresh: Boolean = true
    ): Completable
}
