/*
 * Implements user account calls against the identity API: reading, creating, updating and deleting
 * users, resetting a password, verifying an email or a registration, and logging in. Login and
 * verification flows turn the response into an authorization code with IdentityMapper, then chain
 * into getToken, which exchanges that code for OpenID tokens. Every call subscribes on the network
 * scheduler and passes its stream to CachedRequests.cache under a key of the form
 * "IdentitiesRepository/<call>/<value>". Most calls forward the caller's refresh flag, while
 * loginUser, loginUserV2, updateUser and resetPassword always pass true.
 */
package app.repository2

import api.IdentityService
import app.behavior.AppBehavior
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import app.auth.model2.Code as AuthorizationCode
import app.auth.model2.CreateUser as CreateUser2
import app.auth.model2.OpenIDPayload
import app.auth.model2.UpdateUser as UpdateUser2
import app.auth.model2.User as User2
import app.mapper4.IdentityMapper
import app.mvp.SchedulerProvider
import rxcache.CachedRequests
import app.service.UserService
import javax.inject.Inject

class IdentitiesRepository @Inject constructor(
    private val behavior: AppBehavior,
    private val api: IdentityService,
    private val schedulers: SchedulerProvider
) : UserService {

    private val mapper = IdentityMapper

    override fun getUser(email: String, refresh: Boolean): Observable<User2> {
        val method = "IdentitiesRepository"
        val uri  = "getUser"

        // The key holds only the email, so the same email under another contract shares it.
        val key = "$method/$uri/$email"
        val contract = behavior.contractName

        // subscribeOn placed after map still moves the whole chain, the request included, to the
        // network scheduler.
        return CachedRequests.cache(
            api.getUser(contract, email)
                .map { mapper.toUserModel(it) }
                .subscribeOn(schedulers.net),
            key, refresh)
    }

    override fun deleteUser(email: String, refresh: Boolean): Completable {
        val method = "IdentitiesRepository"
        val uri  = "deleteUser"

        val key = "$method/$uri/$email"
        val contract = behavior.contractName

        // A Completable goes through the same cache call, keyed by email.
        return CachedRequests.cache(
            api.deleteUser(contract, email)
                .subscribeOn(schedulers.net),
            key, refresh)
    }

    override fun verifyResetPassword(email: String, token: String, refresh: Boolean): Observable<OpenIDPayload> {
        val method = "IdentitiesRepository"
        val uri  = "verifyResetPassword"

        // The key holds the email but not the token.
        val key = "$method/$uri/$email"
        val contract = behavior.contractName
        // The login URL is built by plain string concatenation, with no separator added.
        val openIdLoginUrl = behavior.redirectUri + "openid_connect_login/"

        // concatMap exchanges each code in turn; the inner getToken call gets the same refresh
        // flag and its own key built from the code.
        return CachedRequests.cache(
            api.verifyReset(contract, email, token, openIdLoginUrl)
                .map { mapper.toCodeModel(it) }
                .concatMap { getToken(it.code, refresh) }
                .subscribeOn(schedulers.net),
            key, refresh)
    }

    override fun verifyUser(email: String, token: String, refresh: Boolean): Observable<OpenIDPayload> {
        val method = "IdentitiesRepository"
        val uri  = "verifyUser"

        val key = "$method/$uri/$email"
        val contract = behavior.contractName
        val openIdLoginUrl = behavior.redirectUri + "openid_connect_login/"

        return CachedRequests.cache(
            api.verifyRegistration(contract, email, token, openIdLoginUrl)
                .map { mapper.toCodeModel(it) }
                .concatMap { getToken(it.code, refresh) }
                .subscribeOn(schedulers.net),
            key, refresh)
    }

    override fun verifyRedefineEmail(email: String, token: String, refresh: Boolean): Observable<AuthorizationCode> {
        val method = "IdentitiesRepository"
        val uri  = "verifyRedefineMail"

        val key = "$method/$uri/$email"
        val contract = behavior.contractName
        val openIdLoginUrl = behavior.redirectUri + "openid_connect_login/"

        // Unlike verifyUser, this stops at the authorization code and does not exchange it for
        // tokens.
        return CachedRequests.cache(
            api.verifyRedefineMail(contract, email, token, openIdLoginUrl)
                .map { mapper.toCodeModel(it) }
                .subscribeOn(schedulers.net),
            key, refresh)
    }

    override fun loginUser(email: String, password: String, refresh: Boolean): Observable<OpenIDPayload> {
        val method = "IdentitiesRepository"
        val uri  = "loginUser"

        val key = "$method/$uri/$email"
        // No contract is read here; the API gets only the email, the password and the login URL.
        val openIdLoginUrl = behavior.redirectUri + "openid_connect_login/"

        // true is passed in place of refresh, so the caller's flag reaches only the chained
        // getToken call.
        return CachedRequests.cache(
            api.loginUser(email, password, openIdLoginUrl)
                .map { mapper.toCodeModel(it) }
                .concatMap { getToken(it.code, refresh) }
                .subscribeOn(schedulers.net),
            key, true)
    }

    override fun updateUser(email: String, user: UpdateUser2, refresh: Boolean): Observable<User2> {
        val method = "IdentitiesRepository"
        val uri  = "updateUser"

        // The key uses the email inside the update payload, while the request addresses the user
        // by the email parameter.
        val key = "$method/$uri/${user.email}"
        val contract = behavior.contractName

        // The refresh argument is not used here; true is passed.
        return CachedRequests.cache(
            api.updateUser(contract, email, mapper.toUpdateUser(user))
                .map { mapper.toUserModel(it) }
                .subscribeOn(schedulers.net),
            key, true)
    }

    override fun createUser(user: CreateUser2, refresh: Boolean): Observable<User2> {
        val method = "IdentitiesRepository"
        val uri  = "createUser"

        val key = "$method/$uri/${user.email}"
        val contract = behavior.contractName

        // createUser keeps the caller's refresh flag, unlike updateUser.
        return CachedRequests.cache(
            api.createUser(contract, mapper.toCreateUser(user))
                .map { mapper.toUserModel(it) }
                .subscribeOn(schedulers.net),
            key, refresh)
    }

    override fun loginUserV2(email: String, password: String, refresh: Boolean): Observable<OpenIDPayload> {
        val method = "IdentitiesRepository"
        val uri  = "loginUserV2"

        val key = "$method/$uri/$email"
        val contract = behavior.contractName
        val openIdLoginUrl = behavior.redirectUri + "openid_connect_login/"

        // This is the same chain as loginUser, but through the contract-scoped login endpoint.
        return CachedRequests.cache(
            api.loginUserByContractName(contract, email, password, openIdLoginUrl)
                .map { mapper.toCodeModel(it) }
                .concatMap { getToken(it.code, refresh) }
                .subscribeOn(schedulers.net),
            key, true)
    }
    override fun getIdentityToken(refreshToken: String, refresh: Boolean): Maybe<OpenIDPayload> {
        val method = "IdentitiesRepository"
        val uri  = "getIdentityToken"

        val key = "$method/$uri/$refreshToken"
        val openIdLoginUrl = behavior.redirectUri + "openid_connect_login/"
        // A refresh-token grant type is sent here, while getToken sends the authorization-code
        // grant type.
        val grantType = behavior.refreshTokenGrantType
        return CachedRequests.cache(
            api.getOpenIdToken(grantType, refreshToken, openIdLoginUrl)
                .map { mapper.toOpenIdModel(it) }
                .subscribeOn(schedulers.net),
            key, refresh)
    }
    override fun resetPassword(contractName: String, email: String, user: UpdateUser2, refresh: Boolean): Completable {
        val method = "IdentitiesRepository"
        val uri  = "resetPassword"

        // The contract comes from the caller instead of behavior, and the key uses the payload's
        // email.
        val key = "$method/$uri/${user.email}"

        return CachedRequests.cache(
            api.resetPassword(contractName, email, mapper.toUpdateUser(user))
                .subscribeOn(schedulers.net),
        key, true)
    }

    // Exchanges an authorization code for identity tokens.
    fun getToken(code: String, refresh: Boolean): Observable<OpenIDPayload> {
        val method = "IdentitiesRepository"
        val uri  = "getToken"

        // The key holds the code, so each authorization code gets its own entry.
        val key = "$method/$uri/$code"
        val openIdLoginUrl = behavior.redirectUri + "openid_connect_login/"
        val grantType = behavior.authCodeGrantType

        return CachedRequests.cache(
            api.getOpenIdTokenByCode(grantType, code, openIdLoginUrl)
                .map { mapper.toOpenIdModel(it) }
                .subscribeOn(schedulers.net),
            key, refresh)
    }

    companion object
}
