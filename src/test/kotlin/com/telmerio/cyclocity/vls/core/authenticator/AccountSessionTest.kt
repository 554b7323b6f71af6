/*
 * Drives AndroidAccountManagerImpl against Robolectric's AccountManager, and the
 * AccountAuthenticator built on it. The tests save OpenIDPayload sign-ins whose id tokens are
 * unsigned JWTs built with jjwt, with expiries set relative to now. They then read back the
 * subtitle, the cached token, the session id and needsSignIn. The authenticator test walks
 * getAuthToken through its cases in order: a wrong token type, no token at all, a refresh token
 * exchanged through the proxied UserService, and a token already set in the account manager.
 */
package com.telmerio.cyclocity.vls.core.authenticator

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.os.Parcel
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.auth.model2.OpenIDPayload
import app.service.UserService
import io.jsonwebtoken.Jwts
import io.reactivex.rxjava3.core.Maybe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Date
import java.util.UUID
import android.accounts.AccountManager as PlatformAccountManager

/** The session kept in Android's AccountManager: saving a sign-in, the token the authenticator hands out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSessionTest {

    private lateinit var session: AndroidAccountManagerImpl
    /**
     * What the proxied getIdentityToken answers; while it is null the answer is an empty Maybe.
     */
    private var refreshedToken: OpenIDPayload? = null

    /** Only getIdentityToken is called by the authenticator: it answers refreshedToken, if any. */
    private val identities = Proxy.newProxyInstance(UserService::class.java.classLoader, arrayOf(UserService::class.java)) { _, method, _ ->
        if (method.name == "getIdentityToken") refreshedToken?.let { Maybe.just(it) } ?: Maybe.empty<OpenIDPayload>()
        else throw UnsupportedOperationException(method.name)
    } as UserService

    private fun idToken(expiresInMillis: Long): String =
        Jwts.builder().setSubject("a@b.lu").setExpiration(Date(System.currentTimeMillis() + expiresInMillis)).compact()

    @Before
    fun setUp() {
        session = AndroidAccountManagerImpl(RuntimeEnvironment.getApplication())
        // Intent is given as the sign-in activity class, so the sign-in intent the authenticator
        // returns names Intent as its component.
        session.setSignInActivityClass(Intent::class.java)
    }

    @Test
    fun aSignInIsKeptAsTheSelectedAccount() {
        val token = idToken(60_000)
        session.saveSession(OpenIDPayload(null, null, token, "refresh-1", "a@b.lu"))
        val accountId = UUID.randomUUID()
        // The session id is set after saveSession; a later saveSession for another e-mail sets it
        // back to null.
        session.sessionId = accountId

        assertEquals("a@b.lu", session.subtitle)
        assertEquals(token, session.cachedAuthToken)
        assertEquals(accountId, session.sessionId)
        assertFalse(session.needsSignIn)

        // a second sign-in selects the other account only
        session.saveSession(OpenIDPayload(null, null, idToken(60_000), "refresh-2", "c@d.lu"))
        assertEquals("c@d.lu", session.subtitle)
        assertNull(session.sessionId)
    }

    @Test
    fun withoutAValidTokenTheSessionAsksForASignIn() {
        assertTrue(session.needsSignIn)

        // An id token that expired a minute ago still leaves needsSignIn true after it is saved.
        session.saveSession(OpenIDPayload(null, null, idToken(-60_000), "refresh-1", "a@b.lu"))
        assertTrue(session.needsSignIn)

        // setting the e-mail as subtitle removes that account
        session.subtitle = "a@b.lu"
        assertNull(session.subtitle)
    }

    @Test
    fun aTokenWithoutExpiryKeepsTheSession() {
        // This token has no expiration claim, and needsSignIn is false, so a token without an
        // expiry counts as valid.
        session.saveSession(OpenIDPayload(null, null, Jwts.builder().setSubject("a@b.lu").compact(), "refresh-1", "a@b.lu"))
        assertFalse(session.needsSignIn)
    }

    @Test
    fun theAuthenticatorServesTheCachedTokenOrTheRefreshedOneOrTheSignInScreen() {
        val authenticator = AccountAuthenticator(RuntimeEnvironment.getApplication(), session, identities)
        val account = Account("a@b.lu", session.getAccountType())
        // A response built on an empty Parcel; the test reads only the Bundle that getAuthToken
        // returns.
        val response = AccountAuthenticatorResponse(Parcel.obtain())

        // A token type other than the one used below is refused, with an error message in the
        // returned Bundle.
        val refused = authenticator.getAuthToken(response, account, "other", Bundle())
        assertEquals("invalid authTokenType", refused.getString(PlatformAccountManager.KEY_ERROR_MESSAGE))

        // no token and no refresh token: the caller gets the sign-in screen
        val signIn = authenticator.getAuthToken(response, account, "vls.taknv1", Bundle())
        val intent = signIn.getParcelable<Intent>(PlatformAccountManager.KEY_INTENT)
        assertNotNull(intent)
        assertEquals(Intent::class.java.name, intent!!.component!!.className)

        // a stored refresh token is exchanged for a new id token
        session.saveSession(OpenIDPayload(null, null, "old", "refresh-1", "a@b.lu"))
        // Invalidating the stored "old" token leaves only refresh-1. The answer must then come
        // from getIdentityToken, which now returns "new".
        PlatformAccountManager.get(RuntimeEnvironment.getApplication()).invalidateAuthToken(session.getAccountType(), "old")
        refreshedToken = OpenIDPayload(null, null, "new", "refresh-2", "a@b.lu")
        val refreshed = authenticator.getAuthToken(response, account, "vls.taknv1", Bundle())
        assertEquals("new", refreshed.getString(PlatformAccountManager.KEY_AUTHTOKEN))

        // a cached token is handed out as it is
        PlatformAccountManager.get(RuntimeEnvironment.getApplication()).setAuthToken(account, "vls.taknv1", "cached")
        val cached = authenticator.getAuthToken(response, account, "vls.taknv1", Bundle())
        assertEquals("cached", cached.getString(PlatformAccountManager.KEY_AUTHTOKEN))
    }
}
