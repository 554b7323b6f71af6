/*
 * Declares a use case mapping account, subscription and period ids to an Observable of Document.
 */
package app.subscriptions2

import domain.account.Document
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface PeriodQuery : UseCase<PeriodQuery.PeriodInput, Observable<Document>> {
    data class PeriodInput(val accountId: UUID, val subscriptionId: UUID, val periodId: UUID)
}
