package app.service

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.UUID

/**
 * Every call is scoped by the account id, and refresh defaults to true except in getPeriods.
 * getAll is overloaded: the first form takes only the account id, while the second requires a
 * period type and adds optional type and status lists. Both lists default to null. Because the
 * second overload requires a period argument, a call with only the account id resolves to the
 * first form. getStatuses returns a Single and the others return an Observable. Period ids are
 * passed as strings, not UUIDs.
 */
interface SubscriptionService {

    /**
     * Return a list of all the user's subscriptions.
     *
     * @param accountId ID of the account owning the subscriptions to be fetched
     */
    fun getAll(accountId: UUID, refresh: Boolean = true): Observable<List<Subscription>>

    /***
     * Return a list of all the user's subscription status
     *
     * @param accountId ID of the account owning the subscriptions to be fetched
     * @param subscriptionId subscription id
     */
    fun getStatuses(accountId: UUID, subscriptionId: UUID, refresh: Boolean = true): Single<List<SubscriptionStatus>>

    /**
     * Update the autoRenewal for a subscription
     *
     * @param accountId ID of the account owning the subscriptions to be updated
     * @param subscriptionId ID of the subscription to be updated
     * @param isAutoRenewal The target autoRenewal state the subscription should be updated to
     */
    fun updateAutoRenewal(accountId: UUID, subscriptionId: UUID, isAutoRenewal: Boolean, refresh: Boolean = true): Observable<Subscription>

    /**
     * Return a list of all the user's valid subscriptions.
     *
     * @param accountId ID of the account owning the subscriptions to be fetched
     */
    fun getAllValid(accountId: UUID, refresh: Boolean = true): Observable<List<Subscription>>

    /**
     * Return the subscription matching the given subscription ID.
     *
     * @param accountId ID of the account owning the subscription
     * @param id ID of the target subscription
     */
    fun get(accountId: UUID, id: UUID, refresh: Boolean = true): Observable<Subscription>

    /**
     * Returns a list of [SubscriptionPeriod] matching the list of period IDs passed by parameter
     *
     * @param accountId account ID
     * @param periodIds the list of period IDs
     *
     * @return a list of [SubscriptionPeriod]
     */
    fun getPeriods(accountId: UUID, periodIds: List<String>, refresh: Boolean): Observable<List<SubscriptionPeriod>>

    /**
     * Returns a list of the subscriptions filtered by type[List<Type>], period[Type] and status[List<Status>]
     *
     * @param accountId account ID
     * @param period period type
     * @param types type of [Subscription]
     * @param noStatus status
     *
     * @return a list of [Subscription]
     */
    fun getAllByPeriod(
            accountId: UUID,
            period: SubscriptionPeriod.Type,
            types: List<Subscription.Type>? = null,
            noStatus: List<SubscriptionStatus.Status>? = null,
            refresh: Boolean = true
    ): Observable<List<Subscription>>
}
