/*
 * Provider methods for the unsubscribe screen. The fragment is the view, the presenter is its
 * actions, and the close-account use case is wrapped in an UnsubscribeUseCases holder.
 */
package app.selfcare

import app.accounts.CloseAccount
import com.telmerio.vls.app.selfcare.unsubscribe.SelfCareUnsubscribeFragment

class SelfCareUnsubscribeModule {
    private class UnsubscribeUseCasesImpl constructor(override val unsubscribeAccount: CloseAccount) : UnsubscribeUseCases

    fun provideView(fragment: SelfCareUnsubscribeFragment): SelfCareUnsubscribeView {
        return fragment
    }

    fun providePresenter(impl: SelfCareUnsubscribePresenter): SelfCareUnsubscribeActions {
        return impl
    }

    fun provideUseCases(unsubscribeAccount: CloseAccount): UnsubscribeUseCases {
        return UnsubscribeUseCasesImpl(unsubscribeAccount)
    }
}
