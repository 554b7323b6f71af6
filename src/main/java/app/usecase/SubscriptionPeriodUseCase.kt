/*
 * Declares a use case that takes an account and subscription identifier pair and emits period
 * items as an observable.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import usecase.UseCase
import io.reactivex.rxjava3.core.Observable
import java.util.UUID

interface SubscriptionPeriodUseCase : UseCase<SubscriptionPeriodUseCase.SubscriptionPeriodInput, Observable<PeriodItem>> {

    data class SubscriptionPeriodInput(val accountId: UUID, val subscriptionId: UUID)

}
