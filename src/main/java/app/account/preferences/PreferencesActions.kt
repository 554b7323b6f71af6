package app.account.preferences

import app.mvp.ScreenPresenter
import rewardupdate.RewardUpdate
import selection.RewardSelection

interface PreferencesActions : ScreenPresenter {
    /**
     * Called when the user picks a reward; input may be null.
     */
    fun onRewardSelected(input: RewardSelection?)
    fun updateAccount(input: RewardUpdate?)
}
