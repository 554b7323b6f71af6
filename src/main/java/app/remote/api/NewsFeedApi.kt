/*
 * Fetches a contract's news as an RSS document for one platform, which fills the last path
 * segment. The Accept header asks for RSS XML, so the converter has to read XML into Rss.
 */
package app.remote.api

import retrofit.annotations.MethodTag

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.Platform
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rss.Rss

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface NewsFeedApi {

    @MethodTag
    @Headers("Accept: application/rss+xml")
    @GET("/contracts/{contract}/news/feed/{platform}")
    fun getNewsFeed(@Path("contract") contract: String, @Path("platform") platform: Platform): io.reactivex.rxjava3.core.Observable<Rss>

}
