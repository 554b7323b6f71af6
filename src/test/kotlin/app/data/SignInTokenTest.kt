/*
 * Walks the identities client through sign-up, login, exchanging the login code for an OpenID
 * payload, and refreshing that payload. It checks that the identity token's subject is the rider's
 * e-mail, and that a wrong password surfaces as a bad-logon error. The steps must run in this
 * order: createUser before loginUser, and loginUser's code before getOpenIdTokenByCode. The
 * refresh token from that exchange then feeds getOpenIdToken.
 */
package app.data

import android.app.Application
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.CreateUser
import jwt.JwtParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * The login code to identity token steps on the identities client: the server answers the login
 * with a redirect to the app's redirect page, which OpenIdRedirectInterceptor turns into the code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTokenTest {

    private lateinit var network: StandInNetwork

    @Before
    fun setUp() {
        StandInNetwork.startServer()
        val context = RuntimeEnvironment.getApplication()
        StandInNetwork.initStorage(context)
        network = StandInNetwork(context)
    }

    /**
     * The same redirect that StandInNetwork.signInNewRider builds; it is a getter because network
     * is only set in setUp.
     */
    private val redirect get() = network.behavior.redirectUri + "openid_connect_login/"

    @Test
    fun aSignedUpUserGetsAnIdentityTokenForItsEmail() {
        val email = "rider-${UUID.randomUUID()}@vls.example"
        network.identities.createUser(network.behavior.contractName, CreateUser(email, "s3cret!", null, null)).blockingFirst()

        // loginUser's result holds the code, which must be exchanged with the same redirect it was
        // issued for.
        val code = network.identities.loginUser(email, "s3cret!", redirect).blockingFirst()
        val payload = network.identities.getOpenIdTokenByCode(network.behavior.authCodeGrantType, code.code, redirect).blockingFirst()

        // JwtParser reads the token's claims; the subject must equal the e-mail that signed up.
        assertEquals(email, JwtParser.parseClaims(payload.idToken).body.subject)
        // Refreshing with the first payload's refresh token and the refresh grant type must give
        // an identity token for the same e-mail.
        val refreshed = network.identities.getOpenIdToken(network.behavior.refreshTokenGrantType, payload.refreshToken, redirect).blockingGet()
        assertEquals(email, JwtParser.parseClaims(refreshed!!.idToken).body.subject)
    }

    @Test
    fun aWrongPasswordIsABadLogon() {
        val email = "rider-${UUID.randomUUID()}@vls.example"
        network.identities.createUser(network.behavior.contractName, CreateUser(email, "s3cret!", null, null)).blockingFirst()

        // The account exists, so only the password differs from the successful sign-in.
        val error = runCatching { network.identities.loginUser(email, "wrong", redirect).blockingFirst() }.exceptionOrNull()

        assertTrue((error as RetrofitApiException).error.isBadLogon)
    }
}
