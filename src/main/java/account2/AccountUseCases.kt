package account2

import app.mvp.ScreenPresenter
import java.util.UUID

/**
 * Presenter actions for the account screen; openRenewalOffers targets one subscription by UUID.
 */
interface AccountUseCases : ScreenPresenter {

    fun openPreferences()

    fun hideLoading()

    fun loadAccount()

    fun openRenewalOffers(id: UUID?)

    fun unsubscribe()

    fun showLoading()
}
