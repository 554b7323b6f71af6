package app.subscriptions2

import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface PeriodStatusQuery : UseCase<PeriodStatusQuery.Input, Observable<PeriodStatusQuery.Output>> {

    /**
     * Nullable, so callers must allow for no output being present.
     */
    val output: Output?

    data class Input(
        val accountId: UUID,
        val periodItem: PeriodItem,
        val getBadgeEnabled: Boolean = true
    )

    data class Output(
        val periodItem: PeriodItem,
        val status: List<SubscriptionStatus>,
        val badge: Badge?
    )

}
