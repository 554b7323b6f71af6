package com.telmerio.vls.app.subscribe

import android.app.Application
import android.os.Looper
import api.AccountService
import app.auth.model2.OpenIDPayload
import app.data.StandInNetwork
import com.telmerio.vls.di.SingletonComponentImpl
import com.telmerio.vls.di.StartBindings
import dagger.hilt.internal.GeneratedComponentManager
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.CreateUser
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * A rider signed in on the stand-in server and in the app's own session (the account manager the
 * screens read), as after the sign-in screen.
 */
class SubscribeSession(val app: Application) {
    val network = StandInNetwork(app)
    val email = "rider-${UUID.randomUUID()}@vls.example"
    lateinit var accountId: UUID

    fun signIn(): SubscribeSession {
        val redirect = network.behavior.redirectUri + "openid_connect_login/"
        network.identities.createUser(network.behavior.contractName, CreateUser(email, "s3cret!", null, null)).blockingFirst()
        val code = network.identities.loginUser(email, "s3cret!", redirect).blockingFirst()
        val token = network.identities.getOpenIdTokenByCode(network.behavior.authCodeGrantType, code.code, redirect).blockingFirst()
        network.identityToken = token.idToken
        accountId = network.retrofit.create(AccountService::class.java).getAccountIdByEmail(network.behavior.contractName, email).blockingFirst()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
        val session = StartBindings.accountManager(component)
        session.setPresenterCallback(OpenIDPayload(null, null, token.idToken, token.refreshToken, email))
        session.sessionId = accountId
        return this
    }

    companion object {
        /** Runs the main looper until the condition holds (the requests answer on other threads). */
        fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + timeoutMillis
            while (!condition() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
