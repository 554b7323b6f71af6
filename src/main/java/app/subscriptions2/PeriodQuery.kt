package app.subscriptions2

import domain.account.Document2
import fo.m_2
import java.util.UUID
import sa.UseCase

interface PeriodQuery : UseCase<PeriodQuery.Input, m_2<Document2>> {
    /**
     * All three ids are required together to select one period document within one subscription of
     * one account.
     */
    data class Input(val accountIdentifier: UUID, val subscriptionId: UUID, val periodId: UUID)
}
