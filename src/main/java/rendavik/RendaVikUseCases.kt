/*
 * Self-care use cases plus an AlertsByAccount use case for fetching an account's alerts.
 */
package rendavik

import app.subscriptions3.AlertsByAccount
import subscriptions.selfcare.SelfCareUseCases

interface RendaVikUseCases : SelfCareUseCases {

    val getAlerts: AlertsByAccount
}
