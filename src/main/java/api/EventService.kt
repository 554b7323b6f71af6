package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex.DisplayableEvent
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex.Page
import fo.m_2
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

interface EventService {

    @GET("/contracts/{contract}/events/{eventId}")
    fun getEvent(
        @Path("contract") contract: String,
        @Path("eventId") eventId: UUID
    ): m_2<DisplayableEvent>

    @GET("/contracts/{contract}/events")
    fun getEvents(
        @Path(value = "contract") contract: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): m_2<Page<DisplayableEvent>>
}
