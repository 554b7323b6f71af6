/*
 * Wraps the identity API: users keyed by contract and email, the verification calls for
 * registration, reset and change of email, login, and the token endpoint. The verify and login
 * calls each yield a Code. The two token calls post to the same /identities/token path with all
 * their parameters in the query string: one carries a refresh token, the other a code string. Both
 * parse an OpenIDPayload. Several user paths end in a slash, and that slash is part of the
 * requested URL.
 */
package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.Code
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.CreateUser
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.OpenIDPayload
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.UpdateUser
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface IdentityService {


    /**
     * Attaches two static headers, ForceIdentityToken with the literal value true and a JSON
     * content type. No other call in this interface sets ForceIdentityToken.
     */
    @PATCH("/identities/contracts/{contract}/users/{email}/")
    @Headers(
        "ForceIdentityToken: true",
        "Content-Type: application/json"
    )
    fun updateUser(
        @Path("contract") contract: String,
        @Path("email") email: String,
        @Body user: UpdateUser
    ): Observable<User>

    /**
     * The three verify calls share one shape and differ only in the last path segment. token and
     * redirect_uri are query parameters that Retrofit URL-encodes, so callers pass them unencoded.
     */
    @GET("/identities/contracts/{contract}/verify/{email}/redefineMail")
    fun verifyRedefineMail(
        @Path(value = "contract") contract: String,
        @Path(value = "email") email: String,
        @Query(value = "token") token: String,
        @Query(value = "redirect_uri") redirectUri: String
    ): Observable<Code>

    @GET("/identities/contracts/{contract}/users/{email}/")
    fun getUser(
        @Path(value = "contract") contract: String,
        @Path(value = "email") email: String
    ): Observable<User>

    /**
     * Posts an UpdateUser body and reads no response body; a non-2xx status arrives as an error.
     */
    @POST("/identities/contracts/{contract}/users/{email}/reset")
    fun resetPassword(
        @Path("contract") contract: String,
        @Path("email") email: String,
        @Body user: UpdateUser
    ): Completable

    /**
     * Returns a Maybe, whereas getOpenIdTokenByCode hits the same URL and returns an Observable.
     * grant_type is chosen by the caller, not fixed here.
     */
    @POST("/identities/token")
    fun getOpenIdToken(
        @Query("grant_type") grantType: String,
        @Query("refresh_token") refreshToken: String,
        @Query("redirect_uri") redirectUri: String
    ): Maybe<OpenIDPayload>

    @POST("/identities/contracts/{contract}/users")
    fun createUser(
        @Path(value = "contract") contract: String,
        @Body user: CreateUser
    ): Observable<User>

    /**
     * Completable, so only the HTTP status decides success.
     */
    @DELETE("/identities/contracts/{contract}/users/{email}/")
    fun deleteUser(
        @Path(value = "contract") contract: String,
        @Path(value = "email") email: String
    ): Completable


    @GET("/identities/contracts/{contract}/verify/{email}/registration")
    fun verifyRegistration(
        @Path(value = "contract") contract: String,
        @Path(value = "email") email: String,
        @Query(value = "token") token: String,
        @Query(value = "redirect_uri") redirectUri: String
    ): Observable<Code>

    @GET("/identities/contracts/{contract}/verify/{email}/reset")
    fun verifyReset(
        @Path(value = "contract") contract: String,
        @Path(value = "email") email: String,
        @Query(value = "token") token: String,
        @Query(value = "redirect_uri") redirectUri: String
    ): Observable<Code>

    /**
     * loginUserByContractName sends the same three query parameters but adds the contract name to
     * the path.
     */
    @GET("/identities/users/login")
    fun loginUser(
        @Query(value = "email") email: String,
        @Query(value = "password") password: String,
        @Query(value = "redirect_uri") redirectUri: String
    ): Observable<Code>

    @GET("/identities/contracts/{contractName}/users/login")
    fun loginUserByContractName(
        @Path(value = "contractName") contractName: String,
        @Query(value = "email") email: String,
        @Query(value = "password") password: String,
        @Query(value = "redirect_uri") redirectUri: String
    ): Observable<Code>

    /**
     * The Kotlin parameter is named grantToken but is sent as grant_type, the same query key that
     * getOpenIdToken uses.
     */
    @POST("/identities/token")
    fun getOpenIdTokenByCode(
        @Query(value = "grant_type") grantToken: String,
        @Query(value = "code") code: String,
        @Query(value = "redirect_uri") redirectUri: String
    ): Observable<OpenIDPayload>

}
