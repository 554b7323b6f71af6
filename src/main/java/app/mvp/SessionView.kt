package app.mvp

import app.auth.model2.OpenIDPayload
import java.util.UUID

/**
 * The signed-in account as the app keeps it (AndroidAccountManagerImpl): its tokens, id and e-mail,
 * the sign-in screen, and the Bluetooth flags.
 */
interface SessionView {
    val cachedAuthToken: String?
    val authToken: String?
    var sessionId: UUID?
    val signInActivityClass: Class<*>
    val needsSignIn: Boolean
    var subtitle: String?
    var isVisible: Boolean
    fun setEnabled(isEnabled: Boolean)
    fun setSignInActivityClass(target: Class<*>)
    fun showSignIn()
    fun saveSession(payload: OpenIDPayload)
}
