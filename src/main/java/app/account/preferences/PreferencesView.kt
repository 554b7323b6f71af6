package app.account.preferences

import ia.Contract
import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward

interface PreferencesView : PresenterOwner<PreferencesActions> {
    fun showLoading()
    /**
     * Every view callback accepts null arguments.
     */
    fun showReward(reward: Reward)
    /**
     * Sets the switches from the account, reward and contract and ends the loading.
     */
    fun showPreferences(account: Account, reward: Reward?, contract: Contract)
    fun showAccountUpdated(account: Account)
    fun showErrorPopup(throwable: Throwable)
}
