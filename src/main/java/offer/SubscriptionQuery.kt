/*
 * Fetches a single Subscription. SubscriptionRepositoryQuery passes accountId, subscriptionId and
 * refresh from SubscriptionInput to SubscriptionService.get, in that order, and returns the
 * service's Observable without change.
 */
package offer

import app.service.SubscriptionService
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface SubscriptionQuery : UseCase<SubscriptionQuery.SubscriptionInput, Observable<Subscription>> {

    /**
     * Both ids are UUIDs, so swapping them still compiles; get receives accountId first, then
     * subscriptionId.
     */
    data class SubscriptionInput(
            val accountId: UUID,
            val subscriptionId: UUID,
            val refresh: Boolean
    ) {
        override fun toString(): String =
                "Input(accountId=$accountId, subscriptionId=$subscriptionId, refresh=$refresh)"
    }

    class SubscriptionRepositoryQuery @Inject constructor(private val repository: SubscriptionService) : SubscriptionQuery {
        override fun execute(input: SubscriptionInput): Observable<Subscription> {
            return repository.get(input.accountId, input.subscriptionId, input.refresh)
        }
    }
}
