/*
 * Reads a contract's displayable events, either a single one by UUID or one page of them.
 */
package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex.DisplayableEvent
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex.Page
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

interface EventService {

    @GET("/contracts/{contract}/events/{eventId}")
    fun getEvent(
        @Path("contract") contract: String,
        @Path("eventId") eventId: UUID
    ): Observable<DisplayableEvent>

    /**
     * page and size are sent exactly as the caller passes them, and nothing here checks them. The
     * result wraps the events in a Page.
     */
    @GET("/contracts/{contract}/events")
    fun getEvents(
        @Path(value = "contract") contract: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<Page<DisplayableEvent>>
}
