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
     * Shows the account, reward and contract after a reward is redeemed.
     */
    fun showRewardRedeemed(account: Account, reward: Reward?, contract: Contract)
    fun showAccountUpdated(account: Account)
    fun showErrorPopup(throwable: Throwable)
}
