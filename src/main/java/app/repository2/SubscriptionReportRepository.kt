package app.repository2

import domain.account.Document2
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
    ): Observable<Document2> {
        val contract = behavior.contractName
        // The key omits the contract and periodId, so every period of one subscription shares one
        // cache entry; a second period can be answered with the first period's cached document
        // unless refresh is set.
        val key = "SubscriptionsRepository/getReportDocument/$accountId/$subscriptionId"
        val request = api
            .getPeriodReport(contract, accountId, subscriptionId, periodId)
            .subscribeOn(schedulers.net)
            .map { OffersMapper.mapDocument(it) }
        // refresh is passed through so callers can bypass the cached value for this key.
        return cache(request, key, refresh)
    }

}
