/*
 * Serves a period query by passing the account, subscription and period ids from the input to the
 * report service and returning its document stream unchanged.
 */
package app.subscription

import domain.account.Document
import app.service.ReportService
import app.subscriptions2.PeriodQuery
import app.subscriptions2.PeriodQuery.PeriodInput
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class RepositoryBackedUseCase @Inject constructor(private val repository: ReportService) : PeriodQuery {

    override fun execute(input: PeriodInput): Observable<Document> {
        return repository.getReportDocument(
            accountId = input.accountId,
            subscriptionId = input.subscriptionId,
            periodId = input.periodId
        )
    }

}
