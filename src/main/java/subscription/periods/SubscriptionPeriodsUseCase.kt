/*
 * Defines the contract for loading subscription period items for an account. Its input asks for
 * all three period types by default: future, current and past. The optional types and noStatus
 * filters default to null.
 */
package subscription.periods

import usecase.UseCase
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import io.reactivex.rxjava3.core.Observable
import java.util.UUID

interface SubscriptionPeriodsUseCase :
    UseCase<SubscriptionPeriodsUseCase.SubscriptionsInput, Observable<List<PeriodItem>>> {

  /**
   * Callers that want only some periods must pass an explicit periods list.
   */
  data class SubscriptionsInput(
      val accountId: UUID,
      val periods: List<SubscriptionPeriod.Type> = listOf(
          SubscriptionPeriod.Type.FUTURE,
          SubscriptionPeriod.Type.CURRENT,
          SubscriptionPeriod.Type.PAST
      ),
      val types: List<Subscription.Type>? = null,
      val noStatus: List<SubscriptionStatus.Status>? = null
  )
}
