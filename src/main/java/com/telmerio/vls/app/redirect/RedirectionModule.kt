/*
 * Dagger wiring for the redirect screen: the activity serves as the view, the concrete presenter
 * serves the contract, and two injected use cases are wrapped as RedirectionUseCases.
 */
package com.telmerio.vls.app.redirect

import account4.AccountForm
import dagger.Module
import dagger.Provides
import app.account.token.AccountFetcher

@Module
class RedirectionModule {

    @Provides
    fun bindPresenter(presenter: RedirectionPresenter): RedirectionPresenterContract = presenter


    @Provides
    fun provideUseCases(authenticate: AccountForm,
                        registerDevice: AccountFetcher): RedirectionUseCases {
        // An anonymous object simply passes the two injected instances through.
        return object : RedirectionUseCases {

            override val authenticate = authenticate

            override val registerDevice = registerDevice
        }
    }

    @Provides
    fun provideView(activity: RedirectionActivity) :RedirectionView{
        return activity;
    }
}
