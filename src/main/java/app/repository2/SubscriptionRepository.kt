/*
 * Wraps the subscription API for the current contract: listing and filtering subscriptions,
 * reading statuses and periods, and toggling auto-renewal. Each call maps DTOs to domain models on
 * the computation scheduler and caches the result under a per-method key. Every method reads the
 * contract name at call time and passes it to the API, while the cache keys carry account and
 * subscription ids but not the contract. Observable results go through cacheObservable and the
 * status list goes through cacheSingle.
 */
package app.repository2

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.mapper4.SubscriptionMapper
import app.mvp.SchedulerProvider
import api.SubscriptionApi
import app.model.request.SubscriptionAutoRenewal as SubscriptionAutoRenewal2
import rxcache.cacheObservable
import rxcache.cacheSingle
import app.service.SubscriptionService
import app.behavior.AppBehavior
import java.util.UUID
import javax.inject.Inject

class SubscriptionRepository @Inject constructor(
    private val behavior: AppBehavior,
    private val api: SubscriptionApi,
    private val schedulers: SchedulerProvider,
) : SubscriptionService {
    private val mapper = SubscriptionMapper

    /**
     * Works on raw DTOs, so locked subscriptions are dropped before any mapping is done.
     */
    private fun filterUnlocked(subscriptions: List<Subscription>)
    : List<Subscription> =
        subscriptions.filter { !it.locked }

    /**
     * Keeps only domain subscriptions with at least one period; if none remain, the result is an
     * empty list, not an error.
     */
    private fun filterWithOptions(subscriptions: List<com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription>)
    : List<com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription> =
        subscriptions.filter { it.periods.isNotEmpty() }

    override fun getAll(accountId: UUID, refresh: Boolean): Observable<List<com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription>> {
        val key = behavior.contractName
        // This key holds no contract; getAllValid writes its own key, so the two calls keep
        // separate cache entries per account.
        val path = "SubscriptionsRepository/getAll/$accountId"
        // Requests every SubscriptionPeriod.Type at once, joined with commas in enum order.
        return api.getSubscriptionsByPeriods(key, accountId, SubscriptionPeriod.Type.values().joinToString(","))
            .map(mapper::toDomainSubscriptions)
            .subscribeOn(schedulers.computationScheduler)
            .cacheObservable(path, refresh)
    }

    /**
     * Returns a Single, so the status list is emitted once and cached with cacheSingle rather than
     * cacheObservable.
     */
    override fun getStatuses(accountId: UUID, subscriptionId: UUID, refresh: Boolean): Single<List<SubscriptionStatus>> {
        val key = behavior.contractName
        val path = "SubscriptionsRepository/getStatuses/$accountId/$subscriptionId"
        return api.getSubscriptionStatuses(key, accountId, subscriptionId)
            .map(mapper::toDomainSubscriptionStatuses)
            .subscribeOn(schedulers.computationScheduler)
            .cacheSingle(path, refresh)
    }

    override fun updateAutoRenewal(accountId: UUID, subscriptionId: UUID, isAutoRenewal: Boolean, refresh: Boolean): Observable<com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription> {
        val key = behavior.contractName
        val path = "SubscriptionsRepository/updateAutoRenewal/$accountId/$subscriptionId"
        val body = SubscriptionAutoRenewal2(isAutoRenewal)
        // The auto-renewal flag is wrapped in the request model and converted by the mapper into
        // the body the API expects. The response is mapped back to a single domain subscription.
        return api.updateAutoRenewal(key, accountId, subscriptionId, mapper.mapSubscriptionAutoRenewal(body))
            .map(mapper::toDomainSubscription)
            .subscribeOn(schedulers.computationScheduler)
            .cacheObservable(path, true)
    }

    override fun getAllValid(accountId: UUID, refresh: Boolean): Observable<List<com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription>> {
        val key = behavior.contractName
        // Own key, distinct from getAll, so the filtered and unfiltered lists are cached apart.
        val path = "SubscriptionsRepository/getAllValid/$accountId"
        // Asks for current-period subscriptions of types ST and LT only, then filters in three
        // steps: keep unlocked DTOs, map them, then keep subscriptions that still have periods.
        return api.getSubscriptionsByType(
            key,
            accountId,
            mapper.toDtoSubscriptionPeriodType(SubscriptionPeriod.Type.CURRENT),
            listOf(
                mapper.toDtoSubscriptionType(com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription.Type.ST),
                mapper.toDtoSubscriptionType(com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription.Type.LT),
            ),
            false
        ).map(this::filterUnlocked)
            .map(mapper::toDomainSubscriptions)
            .map(this::filterWithOptions)
            .subscribeOn(schedulers.computationScheduler)
            .cacheObservable(path, refresh)
    }

    override fun get(accountId: UUID, id: UUID, refresh: Boolean): Observable<com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription> {
        val key = behavior.contractName
        val path = "SubscriptionsRepository/get/$accountId/$id"
        return api.getSubscription(key, accountId, id)
            .map(mapper::toDomainSubscription)
            .subscribeOn(schedulers.computationScheduler)
            .cacheObservable(path, refresh)
    }

    override fun getPeriods(accountId: UUID, periodIds: List<String>, refresh: Boolean): Observable<List<SubscriptionPeriod>> {
        val key = behavior.contractName
        // The key embeds the list's string form, such as "[a, b]", while the API receives "a,b".
        // The same ids in another order give a different key.
        val path = "SubscriptionsRepository/getPeriodsByIds/$accountId/$periodIds"
        return api.getPeriods(key, accountId, periodIds.joinToString(","))
            .map(mapper::toDomainSubscriptionPeriods)
            .subscribeOn(schedulers.computationScheduler)
            .cacheObservable(path, refresh)
    }

    /**
     * Null types or noStatus are passed to the API as null and appear as "null" in the key, so a
     * null filter and an empty list are cached separately.
     */
    override fun getAllByPeriod(
        accountId: UUID,
        period: SubscriptionPeriod.Type,
        types: List<com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription.Type>?,
        noStatus: List<SubscriptionStatus.Status>?,
        refresh: Boolean
    ): Observable<List<com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription>> {
        val key = behavior.contractName
        // The key includes types and noStatus, so calls differing in those filters use separate
        // cache entries.
        val path = "SubscriptionsRepository/getAll/$accountId/$period/$types/$noStatus"
        return api.getAll(
            contract = key,
            accountId = accountId,
            period = mapper.toDtoSubscriptionPeriodType(period),
            typeList = types?.let { mapper.toDtoSubscriptionTypes(it) },
            noStatus = noStatus?.map { mapper.toDtoSubscriptionStatusType(it) }
        ).map(mapper::toDomainSubscriptions)
            .subscribeOn(schedulers.computationScheduler)
            .cacheObservable(path, refresh)
    }
}
