/*
 * Loads one campaign for the current contract from the remote campaign API. It maps the campaign
 * to the domain Campaign on the computation scheduler and caches the result under a key built from
 * the contract and the id.
 */
package app.repository2

import com.telmerio.cyclocity.vls.core.domain.model.offers.Campaign
import io.reactivex.rxjava3.core.Observable
import app.mapper4.DomainMapper
import app.mvp.SchedulerProvider
import api.CampaignService as CampaignApi
import rxcache.cacheObservable
import app.service.CampaignService
import app.behavior.AppBehavior
import javax.inject.Inject

class CampaignRepository @Inject constructor(
    private val behavior: AppBehavior,
    private val api: CampaignApi,
    private val schedulers: SchedulerProvider,
) : CampaignService {
    private val mapper = DomainMapper

    override fun get(id: Long, refresh: Boolean): Observable<Campaign> {
        val contract = behavior.contractName
        // The contract is read on each call, so the same id under another contract gets its own
        // cache entry.
        val path = "CampaignRepository/get/$contract/$id"
        return api.getCampaign(contract, id)
            .map(this.mapper::mapCampaign)
            .subscribeOn(schedulers.computationScheduler)
            .cacheObservable(path, refresh)
    }
}
