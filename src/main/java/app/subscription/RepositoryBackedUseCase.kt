package app.subscription

import app.documents.Document2
import app.service.ReportService
import app.subscriptions2.PeriodQuery
import fo.m_2
import javax.inject.Inject

class RepositoryBackedUseCase @Inject constructor(private val repository: ReportService) : PeriodQuery {

    /**
     * Delegates straight to the service, looking the report up by account, subscription and
     * period.
     */
    override fun execute(input: PeriodInput): m_2<Document2> {
        return repository.getReportDocument(
            accountId = input.accountId,
            subscriptionId = input.subscriptionId,
            periodId = input.periodId
        )
    }

}
