/*
 * Declares the calls the account presenter can make on the account screen. These cover loading,
 * errors and alerts, reward display, dialogs, and navigation to subscriptions, payments, favourite
 * stations, account editing, friend invitation and logout.
 */
package account2

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward

/**
 * View side of the account screen, owning an AccountUseCases presenter; openRenewalOffers accepts
 * null.
 */
interface AccountView : PresenterOwner<AccountUseCases> {

    fun showAlerts(alerts: List<Alert>)

    fun hideAlerts()

    fun showLoading()

    fun hideLoading()

    fun showError(throwable: Throwable)

    fun showPreferencesDialog(currencyEnabled: Boolean)

    fun openSubscriptions()

    fun showUnsubscribeSuccess()

    fun showUnsubscribeDialog()

    fun showCookiePreferences()

    fun showUnsubscribeError(throwable: Throwable)

    /**
     * Takes a non-null PeriodItem, while the presenter's openRenewalOffers takes a nullable UUID.
     */
    fun openRenewalOffers(period: PeriodItem)

    fun showAccount(account: Account)

    fun showZeroReward()

    fun showReward(reward: Reward)

    fun hideReward()

    fun openFavoriteStations()

    fun showPaymentInfosDialog()

    fun openAccountEdit()

    fun logout()

    fun openPayments()

    fun openInviteFriend()

    fun showEditCbError()

    fun showPaymentEditSuccess()

    fun clearViews()
}
