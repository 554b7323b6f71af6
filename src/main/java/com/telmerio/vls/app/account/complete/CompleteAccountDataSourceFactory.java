/*
 * Binds AuthenticatedAccountUseCase to its Impl through CompleteAccountBindings.instance, so
 * unlike the module-based factories it needs no module argument; the result passes through
 * Preconditions.d, and get supplies a null Impl.
 */
package com.telmerio.vls.app.account.complete;

import javax.inject.Provider;

import app.accounts.auth.AuthenticatedAccountUseCase;

public final class CompleteAccountDataSourceFactory implements Provider<AuthenticatedAccountUseCase> {
    public static AuthenticatedAccountUseCase provideDataSource(
            AuthenticatedAccountUseCase.Impl bindingInterface) {
        return dagger.internal.Preconditions.d(CompleteAccountBindings.instance.bindCompleteAccount(bindingInterface));
    }

    @Override
    public AuthenticatedAccountUseCase get() {
        return provideDataSource(null);
    }
}
