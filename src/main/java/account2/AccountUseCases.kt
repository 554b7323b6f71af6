package account2

import app.mvp.ScreenPresenter
import java.util.UUID

/**
 * Presenter actions for the account screen; cancelSubscription targets one subscription by UUID.
 */
interface AccountUseCases : ScreenPresenter {

    fun loadAccount()

    fun refresh()

    fun unsubscribe()

    fun cancelSubscription(id: UUID?)

    fun loadAlerts()

    fun loadRewards()
}
