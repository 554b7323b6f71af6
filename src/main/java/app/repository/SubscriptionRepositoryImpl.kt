/*
 * Provides sponsoring data for a type from a local DAO and from the API, writing each network
 * result back into the DAO. With refresh, both sources are combined through
 * SourceCombiner.concatEagerDelayErr. Without refresh, the local value is used, and the network is
 * tried only if the local source errors. The combined stream is cached per contract and type.
 */
package app.repository

import app.db.SponsoringDao
import app.mapper3.SponsoringMapper
import app.mvp.SchedulerProvider
import app.remote.api.SponsoringApi
import app.rx.SourceCombiner
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.sponsoring.Sponsoring as RemoteSponsoring
import com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring
import domain.repository.SponsoringRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import rxcache.CachedRequests

class SubscriptionRepositoryImpl
@Inject constructor(
    private val behavior: AppBehavior,
    private val api: SponsoringApi,
    private val dao: SponsoringDao,
    private val schedulers: SchedulerProvider
) : SponsoringRepository {

    private val mapper = SponsoringMapper
    // Converts between domain sponsoring and local entities; the mapper above handles remote
    // types.
    private val localMapper = app.mapper2.SponsoringMapper

    override fun getSponsoring(type: Sponsoring.Type, refresh: Boolean): Observable<Sponsoring> {
        val contractId = behavior.contractName
        val selector = "SponsoringService/getSponsoring/$contractId/$type"

        // DAO reads run on singleScheduler, the same scheduler the network results are observed on
        // before the insert below.
        val local =
            dao.findByContractAndType(contractId, localMapper.toTypeEntity(type))
                .toObservable()
                .subscribeOn(schedulers.singleScheduler)
                .map { localMapper.toSponsoring(it) }

        val network =
            api
                .getSponsoring(contractId, RemoteSponsoring.Platform.MOBILE, mapper.toRemoteType(type), true)
                .subscribeOn(schedulers.net)
                .observeOn(schedulers.singleScheduler)
                .map {
                    // Only the first sponsoring of the response is kept. An empty list makes
                    // first() throw NoSuchElementException, which ends the network source with an
                    // error.
                    if (it.isEmpty()) dao.count()
                    it.first()
                }
                .map { mapper.toDomainSponsoring(it) }
                .doOnNext { dao.insert(localMapper.toSponsoringEntity(it)) }

        // Refresh combines the local and network sources; otherwise the network is only a fallback
        // for a failing local lookup.
        val call = when {
            refresh -> SourceCombiner.concatEagerDelayErr(local, network)
            else -> local.onErrorResumeWith(network)
        }
        return CachedRequests.cacheObservable(call, selector, refresh)
    }
}
