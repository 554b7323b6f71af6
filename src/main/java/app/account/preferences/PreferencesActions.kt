package app.account.preferences

import app.mvp.ScreenPresenter
import rewards2.UpdateReward as RewardUpdate
import domain.account.PatchAccount

interface PreferencesActions : ScreenPresenter {
    /**
     * Called when the user picks a reward; input may be null.
     */
    fun onRewardSelected(input: PatchAccount)
    fun updateAccount(input: RewardUpdate)
}
