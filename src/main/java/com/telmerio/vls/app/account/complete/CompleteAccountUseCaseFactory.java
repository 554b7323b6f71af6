/*
 * Combines the account loader, the authenticated-account use case and the identifier validation,
 * in that argument order, into one CompleteAccountUseCases through the module's provideUseCases.
 * Preconditions.d wraps the result, and get passes null for all four arguments.
 */
package com.telmerio.vls.app.account.complete;

import javax.inject.Provider;

import app.accounts.AuthenticatedAccountLoader;
import app.accounts.auth.AuthenticatedAccountUseCase;
import app.accounts.auth.PersonalIdentifierValidation;

public final class CompleteAccountUseCaseFactory implements Provider<CompleteAccountUseCases> {
    public static CompleteAccountUseCases provideUseCase(CompleteAccountModule module,
            AuthenticatedAccountLoader loadAccount, AuthenticatedAccountUseCase authenticatedAccountUseCase,
            PersonalIdentifierValidation validatePersonalIdentifier) {
        return dagger.internal.Preconditions.d(module.provideUseCases(loadAccount, authenticatedAccountUseCase, validatePersonalIdentifier));
    }

    @Override
    public CompleteAccountUseCases get() {
        return provideUseCase(null, null, null, null);
    }
}
