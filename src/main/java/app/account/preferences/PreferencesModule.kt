/*
 * Provider methods that wire the preferences dialog screen. The dialog serves as the view, the
 * presenter serves as its actions, and the reward-update and account-patch use cases are bundled
 * into one PreferencesUseCases holder. The account and the optional reward are read from the
 * dialog's fragment arguments.
 */
package app.account.preferences

import app.accounts.PatchAccountUseCase
import app.extensions.getAccount
import app.extensions.getReward
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import com.telmerio.vls.app.account.dialog.preferences.PreferencesDialog
import com.telmerio.vls.app.account.dialog.preferences.PreferencesPresenter
import rewards.UpdateRewardUseCase

class PreferencesModule {
    private class PreferencesUseCasesImpl constructor(override val updateReward: UpdateRewardUseCase, override val patchAccount: PatchAccountUseCase) : PreferencesUseCases

    fun provideView(fragment: PreferencesDialog): PreferencesView {
        return fragment
    }

    fun providePreferencesPresenter(impl: PreferencesPresenter): PreferencesActions {
        return impl
    }

    fun provideUseCases(updateReward: UpdateRewardUseCase, patchAccount: PatchAccountUseCase): PreferencesUseCases {
        return PreferencesUseCasesImpl(updateReward, patchAccount)
    }

    fun provideUpdateRewardUseCase(impl: UpdateRewardUseCase.UpdateRewardInteractor): UpdateRewardUseCase {
        return impl
    }

    /**
     * The dialog must be created with arguments that hold an account. Missing arguments or a null
     * result make the cast fail with an exception.
     */
    fun provideAccount(fragment: PreferencesDialog): Account {
        return fragment.arguments?.getAccount() as Account
    }

    /**
     * Returns null when the dialog has no arguments or they hold no reward.
     */
    fun provideReward(fragment: PreferencesDialog): Reward? {
        return fragment.arguments?.getReward()
    }
}
