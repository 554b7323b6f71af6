/*
 * Declares a use case mapping an account and period item to an Observable of outputs carrying
 * statuses and an optional badge.
 */
package app.subscriptions2

import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface PeriodStatusQuery : UseCase<PeriodStatusQuery.PeriodStatusInput, Observable<PeriodStatusQuery.PeriodStatusOutput>> {

    /**
     * Besides execute, implementers must expose an output value as a property.
     */
    val output: PeriodStatusOutput

    /**
     * isBadgeEnabled defaults to true when callers omit it.
     */
    data class PeriodStatusInput(
        val accountId: UUID,
        val periodItem: PeriodItem,
        val isBadgeEnabled: Boolean = true
    )

    /**
     * badge is nullable, so an output may carry none.
     */
    data class PeriodStatusOutput(
        val periodItem: PeriodItem,
        val statuses: List<SubscriptionStatus>,
        val badge: Badge?
    )

}
