/*
 * Declares the endpoints for reading, changing and deleting one account within a contract. Each
 * method returns an RxJava type that Retrofit's call adapter turns into one network call per
 * subscription. Every path starts with the contract name. All but one then add the account UUID;
 * getAccountIdByEmail is the exception and yields the UUID that the other calls take. Most calls
 * negotiate the versioned account media type, while the payment call uses its own.
 */
package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Account
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.AccountCgausValidated
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.AccountEligibleOffer
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Alert
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.CompleteAccount
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.PatchAccount
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.PaymentInfos
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path
import java.util.UUID

interface AccountService {

    /**
     * The Accept header asks for version 4 of the account representation. The leading slash makes
     * the path absolute from the host root, so any path part of the base URL is dropped.
     */
    @Headers("Accept: application/vnd.account.v4+json")
    @GET("/contracts/{contract}/accounts/{accountId}")
    fun getAccount(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): Observable<Account>

    @Headers("Accept: application/vnd.account.v4+json")
    @GET("/contracts/{contract}/accounts/{accountId}/cgau")
    fun getAccountCgau(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): Observable<AccountCgausValidated>

    /**
     * group is a Long placed in the path. This shares its offerGroups/{group}/offers tail with
     * OfferService.getGroupOffers, but it sits under the account and asks for the account media
     * type instead of the offer one.
     */
    @Headers("Accept: application/vnd.account.v4+json")
    @GET("/contracts/{contract}/accounts/{accountId}/offerGroups/{group}/offers")
    fun getEligibleOffers(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Path("group") group: Long
    ): Observable<List<AccountEligibleOffer>>

    /**
     * patchAccount and updateAccount hit the same PATCH URL with the same Content-Type. They
     * differ only in the body model, PatchAccount here and CompleteAccount there, and both parse
     * the response as an Account.
     */
    @Headers("Content-Type: application/vnd.account.v4+json")
    @PATCH("/contracts/{contract}/accounts/{accountId}")
    fun patchAccount(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Body patchAccount: PatchAccount
    ): Observable<Account>

    /**
     * The email fills a path segment, so Retrofit URL-encodes it; a '/' in it would become %2F.
     * The response body is converted directly to a UUID.
     */
    @Headers("Accept: application/json")
    @GET("/contracts/{contract}/accounts/{email}/id")
    fun getAccountIdByEmail(
        @Path("contract") contract: String,
        @Path("email") email: String
    ): Observable<UUID>

    /**
     * Asks for the payment v3 media type rather than the account v4 one used by its neighbours.
     */
    @Headers("Accept: application/vnd.payment.v3+json")
    @GET(" /contracts/{contract}/accounts/{accountId}/payment")
    fun getPaymentInfos(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): Observable<PaymentInfos>

    @Headers("Accept: application/vnd.account.v4+json")
    @GET("/contracts/{contract}/accounts/{accountId}/alerts")
    fun getAlerts(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): Observable<List<Alert>>

    @Headers("Content-Type: application/vnd.account.v4+json")
    @PATCH("/contracts/{contract}/accounts/{accountId}")
    fun updateAccount(
        @Path(value = "contract") contract: String,
        @Path(value = "accountId") accountId: UUID,
        @Body completeAccount: CompleteAccount
    ): Observable<Account>

    /**
     * A Completable ignores any response body: it completes on a 2xx status and errors otherwise.
     */
    @Headers("Content-Type: application/vnd.account.v4+json")
    @DELETE("/contracts/{contract}/accounts/{accountId}")
    fun deleteAccount(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): Completable

}
