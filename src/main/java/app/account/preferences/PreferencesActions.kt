package app.account.preferences

import app.mvp.ScreenPresenter
import rewards2.UpdateReward as RewardUpdate
import domain.account.PatchAccount

interface PreferencesActions : ScreenPresenter {
    /**
     * Patches the account with the preferences the user changed.
     */
    fun patchAccount(input: PatchAccount)
    fun updateReward(input: RewardUpdate)
}
