/*
 * Declares Retrofit endpoints for an account's subscriptions, periods and statuses under a
 * contract, with RxJava return types. Every call is scoped by the contract and accountId path
 * segments. The two calls that send a body (POST via, PATCH auto-renewal) declare the v6
 * subscription media type as Content-Type, and every read declares it as Accept. Retrofit builds
 * the implementation from these annotations, so the interface holds no state and its calls need no
 * set order.
 */
package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.TransactionState
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.CreateVia
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.Subscription
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.SubscriptionAutoRenewal
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.SubscriptionStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.UUID

interface SubscriptionApi {

  /**
   * Posts a CreateVia for one subscription; the Single emits a single TransactionState or an
   * error. Only Content-Type is set here, with no Accept header.
   */
  @Headers("Content-Type: application/vnd.subscription.v6+json")
  @POST("/contracts/{contract}/accounts/{accountId}/subscriptions/{subscriptionId}/via")
  fun postSubscriptionVia(
      @Path("contract") contract: String,
      @Path("accountId") accountId: UUID,
      @Path("subscriptionId") subscriptionId: UUID,
      @Body via: CreateVia
  ): Single<TransactionState>

  /**
   * Reads the status list of one subscription as a Single, so the whole list arrives in one
   * emission.
   */
  @GET("/contracts/{contract}/accounts/{accountId}/subscriptions/{id}/statuses")
  @Headers("Accept: application/vnd.subscription.v6+json")
  fun getSubscriptionStatuses(
      @Path("contract") contract: String,
      @Path("accountId") accountId: UUID,
      @Path("id") id: UUID
  ): Single<List<SubscriptionStatus>>

  /**
   * Retrofit repeats the periods query once per vararg element, using each value's string form,
   * e.g. two types give periods=X&periods=Y. An empty vararg adds no periods parameter.
   */
  @GET("/contracts/{contract}/accounts/{accountId}/subscriptions/{id}")
  @Headers("Accept: application/vnd.subscription.v6+json")
  fun getSubscription(
      @Path("contract") contract: String,
      @Path("accountId") accountId: UUID,
      @Path("id") id: UUID,
      @Query("periods") vararg periods: SubscriptionPeriod.Type
  ): Observable<Subscription>

  /**
   * PATCHes the same path that getSubscription reads, sending only the auto-renewal body, and
   * emits the resulting Subscription.
   */
  @PATCH("/contracts/{contract}/accounts/{accountId}/subscriptions/{id}")
  @Headers("Content-Type: application/vnd.subscription.v6+json")
  fun updateAutoRenewal(
      @Path("contract") contract: String,
      @Path("accountId") accountId: UUID,
      @Path("id") id: UUID,
      @Body subscriptionAutoRenewal: SubscriptionAutoRenewal
  ): Observable<Subscription>


  @GET("/contracts/{contract}/accounts/{accountId}/subscriptions")
  @Headers("Accept: application/vnd.subscription.v6+json")
  fun getSubscriptionsByType(
      @Path("contract") contract: String,
      @Path("accountId") accountId: UUID,
      @Query("periods") period: SubscriptionPeriod.Type,
      @Query("typeList") typeList: List<@JvmSuppressWildcards Subscription.Type>?,
      @Query("isLocked") isLocked: Boolean?
  ): Observable<List<Subscription>>

  /**
   * Unlike getSubscription, periods here is one String sent as a single value, so any joining of
   * several periods is up to the caller.
   */
  @GET("/contracts/{contract}/accounts/{accountId}/subscriptions")
  @Headers("Accept: application/vnd.subscription.v6+json")
  fun getSubscriptionsByPeriods(
      @Path("contract") contract: String,
      @Path("accountId") accountId: UUID,
      @Query("periods") periods: String
  ): Observable<List<Subscription>>


  /**
   * periodIds is likewise one raw String, and the result is period records rather than
   * subscriptions.
   */
  @GET("/contracts/{contract}/accounts/{accountId}/periods")
  @Headers("Accept: application/vnd.subscription.v6+json")
  fun getPeriods(
      @Path("contract") contract: String,
      @Path("accountId") accountId: UUID,
      @Query("periodIds") periodIds: String
  ): Observable<List<SubscriptionPeriod>>

  /**
   * Same endpoint as getSubscriptionsByType plus a noStatus filter. The null defaults let Kotlin
   * callers omit filters, e.g. getAll(c, a, p) sends only the periods parameter.
   */
  @GET("/contracts/{contract}/accounts/{accountId}/subscriptions")
  @Headers("Accept: application/vnd.subscription.v6+json")
  fun getAll(
      @Path("contract") contract: String,
      @Path("accountId") accountId: UUID,
      @Query("periods") period: SubscriptionPeriod.Type,
      @Query("typeList") typeList: List<@JvmSuppressWildcards Subscription.Type>? = null,
      @Query("noStatus") noStatus: List<@JvmSuppressWildcards SubscriptionStatus.Status>? = null,
      @Query("isLocked") isLocked: Boolean? = null
  ): Observable<List<Subscription>>
}
