/*
 * Adds and removes station bookmarks through the remote API. The calls are subscribed on the
 * network scheduler and handed to CachedRequests.cacheCompletable along with a selector string and
 * the caller's refresh flag.
 */
package app.repository

import app.mvp.SchedulerProvider
import app.remote.api.StationBookmarkApi
import app.behavior.AppBehavior
import domain.repository.FavoriteStationRepository
import io.reactivex.rxjava3.core.Completable
import java.util.UUID
import javax.inject.Inject
import rxcache.CachedRequests

/**
 * Bookmark writes go through CachedRequests.cacheCompletable. Each selector is keyed by contract,
 * account and station.
 */
class StationBookmarksRepository @Inject constructor(
    private val behavior: AppBehavior,
    private val api: StationBookmarkApi,
    private val schedulers: SchedulerProvider
) : FavoriteStationRepository {

    /**
     * The "add" and "delete" segments keep the add and delete selectors apart for the same
     * station.
     */
    override fun add(accountId: UUID, stationId: Long, refresh: Boolean): Completable {
        // The contract name is read on each call, not when the repository is built.
        val contractId = behavior.contractName
        // For contract c, account u and station 42, the selector is
        // StationBookmarksService/add/c/u/42.
        val selector = "StationBookmarksService/add/$contractId/$accountId/$stationId"

        val api = api
            .addStationBookmark(contractId, accountId, stationId)
            .subscribeOn(schedulers.net)

        // The refresh flag is passed to cacheCompletable unchanged.
        return CachedRequests.cacheCompletable(api, selector, refresh)
    }

    override fun delete(accountId: UUID, stationId: Long, refresh: Boolean): Completable {
        // Builds the same selector as add, with delete in place of add.
        val contractId = behavior.contractName
        val selector = "StationBookmarksService/delete/$contractId/$accountId/$stationId"

        val api = api
            .deleteStationBookmark(contractId, accountId, stationId)
            .subscribeOn(schedulers.net)

        return CachedRequests.cacheCompletable(api, selector, refresh)
    }
}
