/*
 * Dagger module for sign-in: the activity serves as the view, implementations are bound to their
 * interfaces, and the two use cases are bundled into one SignInUseCases object.
 */
package com.telmerio.vls.app.signin

import app.auth.login.LoginUseCaseImpl
import dagger.Module
import dagger.Provides
import app.accounts.login.LoginUseCase
import app.messages.MessageRegistration
import app.account.token.AccountFetcher

@Module
class SignInModule {

    @Provides
    fun bindPresenter(impl: SignInPresenter): SignInPresenterContract = impl

    @Provides
    fun bindRegisterDeviceUseCase(impl: MessageRegistration): AccountFetcher = impl

    @Provides
    fun bindSignInUseCase(impl: LoginUseCaseImpl): LoginUseCase = impl

    @Provides
    fun provideView(activity: SignInActivity): SignInView = activity

    @Provides
    fun provideUseCases(
        signIn: LoginUseCase,
        registerDevice: AccountFetcher
    ): SignInUseCases = object : SignInUseCases {
        override val signIn: LoginUseCase = signIn
        override val registerDevice: AccountFetcher = registerDevice
    }
}
