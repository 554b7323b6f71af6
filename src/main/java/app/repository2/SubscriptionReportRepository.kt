/*
 * Fetches the report document for one period of a subscription, sends the contract name with the
 * request, maps the result with DomainMapper's mapDocument, and caches it under a string key.
 */
package app.repository2

import domain.account.Document
import api.AccountReportService
import app.behavior.AppBehavior
import app.mapper4.DomainMapper as OffersMapper
import io.reactivex.rxjava3.core.Observable
import rxcache.CachedRequests.cache
import app.mvp.SchedulerProvider
import app.service.ReportService
import java.util.UUID
import javax.inject.Inject

class SubscriptionReportRepository @Inject constructor(private val behavior: AppBehavior,
                                                       private val api: AccountReportService,
                                                       private val schedulers: SchedulerProvider) : ReportService {

    override fun getReportDocument(
        accountId: UUID,
        subscriptionId: UUID,
        periodId: UUID,
        refresh: Boolean
    ): Observable<Document> {
        val contract = behavior.contractName
        // The key omits the contract; each period of one subscription has its own cache entry.
        val key = "SubscriptionsRepository/getReportDocument/$accountId/$subscriptionId/$periodId"
        // The request is subscribed on the network scheduler, and the document mapping runs
        // downstream of the API emission.
        val request = api
            .getPeriodReport(contract, accountId, subscriptionId, periodId)
            .subscribeOn(schedulers.net)
            .map { OffersMapper.mapDocument(it) }
        // The refresh flag passes to cache unchanged, just as in the other repositories.
        return cache(request, key, refresh)
    }

}
