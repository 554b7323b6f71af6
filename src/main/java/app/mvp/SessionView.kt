package app.mvp

import app.auth.model2.OpenIDPayload
import java.util.UUID

/**
 * Contract a session screen exposes to its presenter: identity, visibility, enabled state and
 * navigation.
 */
interface SessionView {
    val tag: String?
    val label: String?
    var sessionId: UUID?
    val targetClass: Class<*>
    val isActive: Boolean
    var subtitle: String?
    var isVisible: Boolean
    fun setEnabled(isEnabled: Boolean)
    fun navigateTo(target: Class<*>)
    fun close()
    fun setPresenterCallback(presenterCallBack: OpenIDPayload)
}
