/*
 * Receives an alert page redirection together with an optional UUID.
 */
package app.callback

import com.telmerio.cyclocity.vls.domain.model.account.AlertPageRedirection
import java.util.UUID

interface AlertRedirectListener {
    fun onAlertPageRedirect(alertPageRedirection: AlertPageRedirection, id: UUID?)
}
