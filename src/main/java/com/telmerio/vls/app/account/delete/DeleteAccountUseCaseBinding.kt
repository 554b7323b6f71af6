package com.telmerio.vls.app.account.delete

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent as ApplicationComponent
import app.account.lookup.AccountByEmailUseCase as DeleteAccountUseCase

/**
 * A class which helps us to define Hilt dependency, explicitly for [DeleteAccountUseCase]
 */
@Module
@InstallIn(ApplicationComponent::class)
object DeleteAccountUseCaseBinding {

    /**
     * Maps the interface to its implementation app-wide so any component can inject it.
     */
    @Provides
    fun bindDeleteAccount(impl: DeleteAccountUseCase.AccountByEmailUseCaseImpl): DeleteAccountUseCase =
        impl
}
