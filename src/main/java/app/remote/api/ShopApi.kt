/*
 * Lists all shops of a contract, with no filter and no version header.
 */
package app.remote.api

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.Shop

import retrofit2.http.GET
import retrofit2.http.Path

interface ShopApi {

    @GET("/contracts/{contract}/shops")
    fun getShops(@Path("contract") contract: String): io.reactivex.rxjava3.core.Observable<List<Shop>>

}
