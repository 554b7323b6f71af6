/*
 * Posts a new via for a subscription of the current contract and turns the response into a
 * TransactionState, caching the single result.
 */
package app.repository2

import com.telmerio.cyclocity.vls.core.domain.model.TransactionState
import io.reactivex.rxjava3.core.Single
import app.mapper4.AccountMapper
import app.mapper4.SubscriptionMapper
import app.mvp.SchedulerProvider
import api.SubscriptionApi
import app.model.request.CreateVia as CreateVia2
import rxcache.cacheSingle
import app.service.SubscriptionViaService
import app.behavior.AppBehavior
import java.util.UUID
import javax.inject.Inject

class ViaRepository @Inject constructor(
    private val behavior: AppBehavior,
    private val api: SubscriptionApi,
    private val schedulers: SchedulerProvider
) : SubscriptionViaService {

    /**
     * Used only to map the API response; the request goes through SubscriptionMapper instead.
     */
    private val accountMapper = AccountMapper

    override fun addSubscriptionVia(accountId: UUID, subscriptionId: UUID, createVia: CreateVia2, refresh: Boolean): Single<TransactionState> {
        val key = behavior.contractName
        // The key holds the request, so with refresh false only the same via for the subscription
        // returns the cached state.
        val path = "ViaService/addSubscriptionVia/$key/$subscriptionId/$createVia"
        // The CreateVia request is mapped to its API form and posted, and the response is mapped
        // to a domain transaction state on the computation scheduler.
        return api.postSubscriptionVia(key, accountId, subscriptionId, SubscriptionMapper.mapCreateVia(createVia))
            .map(accountMapper::toDomainTransactionState)
            .subscribeOn(schedulers.computationScheduler)
            .cacheSingle(path, refresh)
    }
}
