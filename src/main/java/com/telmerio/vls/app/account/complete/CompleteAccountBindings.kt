/*
 * Dagger module that hands out the account-completion use-case implementations under their
 * interface types, plus a new UserChoices holder.
 */
package com.telmerio.vls.app.account.complete

import app.accounts.AuthenticatedAccountLoader
import app.accounts.auth.AuthenticatedAccountUseCase
import app.accounts.auth.PersonalIdentifierValidation
import dagger.Module
import dagger.Provides

@Module
object CompleteAccountBindings {

    @Provides
    fun bindCompleteAccount(impl: AuthenticatedAccountUseCase.AuthenticatedAccountUseCaseImpl): AuthenticatedAccountUseCase {
        return impl
    }

    @Provides
    fun bindLoadAccount(impl: AuthenticatedAccountLoader.Impl): AuthenticatedAccountLoader {
        return impl
    }

    /**
     * Has no scope annotation, so Dagger calls this, and builds a fresh UserChoices, for every
     * injection that asks for one.
     */
    @Provides
    fun provideUserChoices(): UserChoices {
        return UserChoices()
    }

    @Provides
    fun bindValidatePersonalIdentifier(
        impl: PersonalIdentifierValidation.PersonalIdentifierValidationImpl
    ): PersonalIdentifierValidation {
        return impl
    }
}
