/*
 * Declares one endpoint that asks the server, with a POST, to produce a report for a single
 * subscription period of an account. The response is read as a Document through an RxJava
 * Observable.
 */
package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Document
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.POST
import java.util.UUID

interface AccountReportService {

    /**
     * No body is sent. All four identifiers travel in the path, and the UUIDs go in their string
     * form.
     */
    @Headers("Accept: application/json")
    @POST("/contracts/{contract}/accounts/{accountIdentifier}/subscriptions/{subscriptionId}/periods/{periodId}/reports")
    fun getPeriodReport(
        @Path("contract") contract: String,
        @Path("accountIdentifier") accountIdentifier: UUID,
        @Path("subscriptionId") subscriptionId: UUID,
        @Path("periodId") periodId: UUID
    ): Observable<Document>
}
