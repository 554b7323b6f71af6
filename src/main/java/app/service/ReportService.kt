/*
 * Declares one fetch of a Document scoped by account, subscription and period ids, with refresh
 * defaulting to true.
 */
package app.service

import domain.account.Document
import io.reactivex.rxjava3.core.Observable
import java.util.UUID

interface ReportService {

    /**
     * Returns a document
     */
    fun getReportDocument(accountId: UUID, subscriptionId: UUID, periodId: UUID, refresh: Boolean = true): Observable<Document>
}
