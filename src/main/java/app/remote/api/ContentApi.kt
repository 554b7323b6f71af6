/*
 * Lists a contract's contents filtered by one content type. Retrofit's string converter turns the
 * ContentType into the contentType query value.
 */
package app.remote.api

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.contents.Content
import com.telmerio.cyclocity.vls.domain.model.contents.ContentType

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentApi {

    @GET("/contracts/{contract}/contents")
    fun getContents(@Path("contract") contract: String, @Query("contentType") contentType: ContentType): io.reactivex.rxjava3.core.Observable<List<Content>>

}
