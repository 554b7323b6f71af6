/*
 * Declares only the input and output types of a use case that maps an account, a period item and
 * an auto-renewal flag to an Observable of results.
 */
package app.subscriptions2

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface AutoRenewalQuery : UseCase<AutoRenewalQuery.AutoRenewalInput, Observable<AutoRenewalQuery.AutoRenewalOutput>> {

    data class AutoRenewalInput(
        val accountId: UUID,
        val periodItem: PeriodItem,
        val isAutoRenewal: Boolean
    )

    /**
     * Pairs the period item with its subscription statuses.
     */
    data class AutoRenewalOutput(
        val periodItem: PeriodItem,
        val statuses: List<SubscriptionStatus>
    )

}
