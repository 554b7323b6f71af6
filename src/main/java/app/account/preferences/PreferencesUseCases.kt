/*
 * Bundles reward updating and account patching for the preferences presenter.
 */
package app.account.preferences

import app.accounts.PatchAccountUseCase
import rewards.UpdateRewardUseCase

interface PreferencesUseCases {
    val updateReward: UpdateRewardUseCase
    val patchAccount: PatchAccountUseCase
}
