/*
 * Reads an account's billing data under a contract: its balance, its transactions one at a time or
 * as a list, its sales with filters, and one transaction's bill file. The typed calls map
 * responses to Balance, Transaction or Sale models. The bill comes back as a raw ResponseBody for
 * the caller to read.
 */
package app.remote.api

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Balance
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Transaction

import java.util.UUID

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface InvoiceApi {

    @Streaming
    @Headers("Content-Type: application/vnd.transaction.v1+json")
    @GET("/contracts/{contract}/accounts/{accountId}/transactions/{transactionId}/bill")
    fun getTransactionBill(@Path("contract") contract: String, @Path("accountId") accountId: UUID, @Path("transactionId") transactionId: UUID): io.reactivex.rxjava3.core.Observable<ResponseBody>

    /**
     * Each list becomes one repeated query parameter per element, so natures = [A, B] gives
     * natures=A&natures=B. A null saleDateAfter or direction is left out of the URL.
     */
    @Headers("Accept: application/vnd.sale.v1+json")
    @GET("/contracts/{contract}/accounts/{accountId}/sales")
    fun getSales(
            @Path("contract") contract: String,
            @Path("accountId") accountId: UUID,
            @Query("infoType") infoType: String,
            @Query("natures") natures: List<String>,
            @Query("saleDateAfter") saleDateAfter: String?,
            @Query("status") status: List<String>,
            @Query("direction") direction: String?
    ): io.reactivex.rxjava3.core.Observable<List<Sale>>

    /**
     * When showRegulationId is null, Retrofit omits that query parameter from the URL.
     */
    @Headers("Accept: application/vnd.transaction.v1+json")
    @GET("/contracts/{contract}/accounts/{accountId}/transactions")
    fun getTransactions(@Path("contract") contract: String, @Path("accountId") accountId: UUID, @Query("showRegulationId") showRegulationId: Boolean?): io.reactivex.rxjava3.core.Observable<List<Transaction>>

    @Headers("Accept: application/vnd.balance.v1+json")
    @GET("/contracts/{contract}/accounts/{accountId}/balance")
    fun getBalance(@Path("contract") contract: String, @Path("accountId") accountId: UUID): io.reactivex.rxjava3.core.Observable<Balance>

    @Headers("Accept: application/vnd.transaction.v1+json")
    @GET("/contracts/{contract}/accounts/{accountId}/transactions/{transactionId}")
    fun getTransaction(@Path("contract") contract: String, @Path("accountId") accountId: UUID, @Path("transactionId") transactionId: UUID): io.reactivex.rxjava3.core.Observable<Transaction>

}
