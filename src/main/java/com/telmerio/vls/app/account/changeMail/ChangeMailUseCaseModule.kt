/*
 * Binds ChangeEmailUseCase to its Impl so ChangeMailModule can inject the interface.
 */
package com.telmerio.vls.app.account.changeMail

import dagger.Module
import dagger.Provides
import app.account.email.ChangeEmailUseCase

@Module
object ChangeMailUseCaseModule {

    @Provides
    fun provideUseCase(impl: ChangeEmailUseCase.Impl): ChangeEmailUseCase {
        return impl
    }
}
