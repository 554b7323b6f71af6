package com.telmerio.vls.app.navigation

import app.accounts.GetAccount
import app.accounts.GetConfigurations
import dagger.Module
import dagger.Provides
import app.messages.MessageRegistrationByInput
import app.account.token.TokenRefresher

/**
 * Dagger bindings for the navigation screen: the fragment serves as the view and
 * NavigationPresenter as the presenter contract.
 */
@Module
class NavigationModule {

    @Provides
    fun provideView(fragment: NavigationFragment): NavigationViewContract {
        return fragment
    }

    @Provides
    fun presenter(impl: NavigationPresenter): NavigationPresenterContract = impl

    /**
     * Bundles the three use cases into one CargosRepository so the presenter takes a single
     * dependency.
     */
    @Provides
    fun provideUseCases(
        getConfigurationsReward: GetConfigurations,
        getAccount: GetAccount,
        unregisterDevice: TokenRefresher
    ): CargosRepository {
        return NavigationUseCasesImpl(
            getConfigurationsReward,
            getAccount,
            unregisterDevice
        )
    }

    /**
     * The unregister-device slot is filled by MessageRegistrationByInput, exposed through
     * TokenRefresher.
     */
    @Provides
    fun provideUnregisterDevice(impl: MessageRegistrationByInput): TokenRefresher = impl

    /**
     * Plain holder: each getter returns the same instance it was built with.
     */
    class NavigationUseCasesImpl(
        private val getConfigurationsReward: GetConfigurations,
        private val getAccount: GetAccount,
        private val unregisterDevice: TokenRefresher
    ) : CargosRepository {
        override fun getConfigurationsRewardUseCase(): GetConfigurations {
            return getConfigurationsReward
        }

        override fun getAccountUseCase(): GetAccount {
            return getAccount
        }

        override fun getUnregisterDeviceUseCase(): TokenRefresher {
            return unregisterDevice
        }
    }
}
