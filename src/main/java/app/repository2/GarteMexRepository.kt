package app.repository2

import api.EventService as GarteMexApi
import app.behavior.AppBehavior
import app.mapper4.StationEventMapper
import io.reactivex.rxjava3.core.Observable
import rxcache.CachedRequests.cache
import app.mvp.SchedulerProvider
import app.service.EventService
import app.gartemex.DisplayableEvent2
import app.gartemex.Page2
import java.util.UUID
import javax.inject.Inject

class GarteMexRepository @Inject constructor(private val behavior: AppBehavior,
                              private val api: GarteMexApi,
                              private val schedulers: SchedulerProvider) : EventService {

    private val mapper = StationEventMapper

    override fun get(eventId: UUID, refresh: Boolean): Observable<DisplayableEvent2> {
        val contract = behavior.contractName
        val key = "GarteMexRepository/get/$contract/$eventId"
        // subscribeOn affects the upstream subscription wherever it sits in the chain, so putting
        // it before map still moves the API subscription onto the network scheduler.
        val request = api
            .getEvent(contract, eventId)
            .subscribeOn(schedulers.net)
            .map { with(mapper) { it.toDomain() } }
        return cache(request, key, refresh)
    }

    override fun getActives(page: Int,
                            size: Int,
                            refresh: Boolean): Observable<Page2<DisplayableEvent2>> {
        val contract = behavior.contractName
        // Keyed by contract, page and size, so each page is cached separately.
        val key = "GarteMexRepository/getActives/$contract/$page/$size"
        val request = api
            .getEvents(contract, page, size)
            .subscribeOn(schedulers.net)
            .map { with(mapper) { it.toDomain() } }
        return cache(request, key, refresh)
    }
}
