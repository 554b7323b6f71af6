/*
 * Creates and updates processes attached to an account. Both calls send a Process body with the
 * processes v2 content type and parse a ProcessResult.
 */
package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes.Process
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes.ProcessResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.UUID

interface ProcessService {

    /**
     * returns is a vararg, which Kotlin passes as an array, and Retrofit adds one returns query
     * parameter per element. For example, createProcess(c, id, p, "a", "b") requests
     * ?returns=a&returns=b, and a call with no values adds none. The vararg must stay last so the
     * earlier arguments stay positional.
     */
    @Headers("Content-Type: application/vnd.processes.v2+json")
    @POST("/contracts/{contract}/accounts/{accountId}/processes")
    fun createProcess(
        @Path(value = "contract") contract: String,
        @Path(value = "accountId") accountId: UUID,
        @Body process: Process,
        @Query("returns") vararg returns: String
    ): Observable<ProcessResult>

    /**
     * Addresses an existing process by its Long id and applies the Process body as a PATCH, with
     * the same returns expansion as createProcess.
     */
    @Headers("Content-Type: application/vnd.processes.v2+json")
    @PATCH("/contracts/{contract}/accounts/{accountId}/processes/{processId}")
    fun updateProcess(
        @Path(value = "contract") contract: String,
        @Path(value = "accountId") accountId: UUID,
        @Path(value = "processId") processId: Long,
        @Body process: Process,
        @Query("returns") vararg returns: String
    ): Observable<ProcessResult>
}
