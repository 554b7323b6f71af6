package app.account.preferences

import app.mvp.ScreenPresenter
import rewards2.UpdateReward as RewardUpdate
import domain.account.PatchAccount2 as RewardSelection

interface PreferencesActions : ScreenPresenter {
    /**
     * Called when the user picks a reward; input may be null.
     */
    fun onRewardSelected(input: RewardSelection)
    fun updateAccount(input: RewardUpdate)
}
