/*
 * Dagger module that wires the navigation screen: the injected NavigationFragment is returned as
 * the view contract, NavigationPresenter is bound as the presenter contract, and
 * MessageRegistrationByInput is supplied wherever a TokenRefresher is needed. provideUseCases
 * bundles GetConfigurations, GetAccount and that TokenRefresher into one NavigationUseCasesImpl.
 */
package com.telmerio.vls.app.navigation

import app.accounts.GetAccount
import app.accounts.GetConfigurations
import dagger.Module
import dagger.Provides
import app.messages.MessageRegistrationByInput
import app.account.token.TokenRefresher

@Module
class NavigationModule {

    @Provides
    fun provideView(fragment: NavigationFragment): NavigationViewContract {
        return fragment
    }

    @Provides
    fun providePresenter(impl: NavigationPresenter): NavigationPresenterContract = impl

    @Provides
    fun provideUseCases(
        getConfigurationsReward: GetConfigurations,
        getAccount: GetAccount,
        unregisterDevice: TokenRefresher
    ): NavigationUseCases {
        return NavigationUseCasesImpl(
            getConfigurationsReward,
            getAccount,
            unregisterDevice
        )
    }

    @Provides
    fun provideUnregisterDevice(impl: MessageRegistrationByInput): TokenRefresher = impl

    /**
     * Plain holder that exposes the three injected dependencies through the NavigationUseCases
     * properties, with no logic of its own.
     */
    class NavigationUseCasesImpl(
        override val getConfigurations: GetConfigurations,
        override val getAccount: GetAccount,
        override val unregisterDevice: TokenRefresher
    ) : NavigationUseCases
}
