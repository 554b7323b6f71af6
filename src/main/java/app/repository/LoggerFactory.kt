/*
 * Fetches contents of one type for the current contract from the content API. It maps them with
 * the injected ContentMapper and caches them per contract and type through CachedRequests.
 */
package app.repository

import app.mapper3.ContentMapper
import app.mvp.SchedulerProvider
import app.remote.api.ContentApi
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import app.content.Content as LocalizedContent
import domain.repository.ContentRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import rxcache.CachedRequests

class LoggerFactory @Inject constructor(
    private val behavior: AppBehavior,
    private val api: ContentApi,
    private val schedulers: SchedulerProvider,
    private val mapper: ContentMapper
) : ContentRepository {
    override fun getContents(contentType: ContentType, refresh: Boolean): Observable<List<LocalizedContent>> {
        val contractId = behavior.contractName
        // The content type is rendered through its toString, so each type gets its own cache entry
        // per contract.
        val selector = "ContentsService/get/$contractId/$contentType"
        // Inside its initializer, `api` still names the injected field; the local shadows it only
        // afterwards.
        val api = api
            .getContents(contractId, contentType)
            .map { mapper.mapContents(it) }
            .subscribeOn(schedulers.net)
        return CachedRequests.cacheObservable(api, selector, refresh)
    }
}
