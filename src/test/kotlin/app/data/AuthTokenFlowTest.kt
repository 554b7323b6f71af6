/*
 * Drives AuthTokenInterceptor through calls to the contract API and inspects the tokens it leaves
 * in AuthTokenStore. A first call with nothing stored fetches a client access token and refresh
 * token. A still-valid access token is sent again unchanged, and an expired one is exchanged for a
 * new one with the stored refresh token. When the server refuses the refresh token, a whole new
 * pair is fetched instead. Tests plant a token pair with saveTokens before the call, so the
 * interceptor meets a known state.
 */
package app.data

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.auth.model.RefreshToken
import app.utils.AuthTokenStore
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.security.Keys
import jwt.SignedJwtToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Base64
import java.util.Date
import api.ContractService as ContractApi

/** AuthTokenInterceptor's rules: a valid token is used, an expired one refreshed, a refused refresh replaced. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthTokenFlowTest {

    private lateinit var network: StandInNetwork
    private lateinit var api: ContractApi

    @Before
    fun setUp() {
        StandInNetwork.startServer()
        val context = RuntimeEnvironment.getApplication()
        StandInNetwork.initStorage(context)
        network = StandInNetwork(context)
        api = network.retrofit.create(ContractApi::class.java)
    }

    /** A token signed with the right key whose expiry has passed. */
    private fun expiredToken(): String = Jwts.builder()
        .setSubject("client")
        .setExpiration(Date(System.currentTimeMillis() - 60_000))
        .signWith(Keys.hmacShaKeyFor(Base64.getDecoder().decode(network.behavior.authKey)), SignatureAlgorithm.HS256)
        .compact()

    @Test
    fun aValidTokenIsKeptForTheNextCall() {
        // With no token stored yet, the interceptor fetches a client token on the way.
        api.getContract("luxembourg").blockingFirst()
        val token = AuthTokenStore.getAccessToken()

        api.getContract("luxembourg").blockingFirst()

        // The value is unchanged after the second call, so a valid token was not replaced.
        assertEquals(token, AuthTokenStore.getAccessToken())
    }

    @Test
    fun anExpiredTokenIsRefreshedWithTheStoredRefreshToken() {
        api.getContract("luxembourg").blockingFirst()
        val refreshToken = AuthTokenStore.getRefreshToken()
        val expired = expiredToken()
        // The real refresh token is kept but paired with an expired access token, so the next call
        // has to refresh.
        AuthTokenStore.saveTokens(RefreshToken(refreshToken, expired))

        val contract = api.getContract("luxembourg").blockingFirst()

        assertEquals("luxembourg", contract.name)
        // The refresh keeps the refresh token; only the access token changes.
        assertEquals(refreshToken, AuthTokenStore.getRefreshToken())
        assertNotEquals(expired, AuthTokenStore.getAccessToken())
        // The new access token must verify against authKey and be unexpired. A null from
        // fromTokenWithKey also fails here, because null == false is false.
        assertTrue(SignedJwtToken.fromTokenWithKey(AuthTokenStore.getAccessToken()!!, network.behavior.authKey)?.isExpired() == false)
    }

    @Test
    fun aRefusedRefreshGetsANewClientToken() {
        // Neither token is usable: the access token is expired and the server refuses this refresh
        // token.
        AuthTokenStore.saveTokens(RefreshToken("revoked-refresh-token", expiredToken()))

        val contract = api.getContract("luxembourg").blockingFirst()

        assertEquals("luxembourg", contract.name)
        assertNotNull(AuthTokenStore.getRefreshToken())
        // A refresh token other than the refused one shows that a fresh client token pair was
        // fetched rather than the old pair kept.
        assertNotEquals("revoked-refresh-token", AuthTokenStore.getRefreshToken())
    }
}
