package app.subscriptions2

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import fo.m_2
import java.util.UUID
import sa.UseCase

interface AutoRenewalQuery : UseCase<AutoRenewalQuery.Input, m_2<AutoRenewalQuery.Output>> {

    data class Input(
        val accountId: UUID,
        val periodItem: PeriodItem,
        val isAutoRenewal: Boolean
    )

    data class Output(
        val periodItem: PeriodItem,
        val status: List<SubscriptionStatus>
    )

}
