/*
 * Binds AuthenticatedAccountLoader to its Impl via
 * CompleteAccountBindings.instance.bindLoadAccount and returns the result after Preconditions.d;
 * get supplies a null Impl, in the same shape as the other Bindings-based factories.
 */
package com.telmerio.vls.app.account.complete;

import javax.inject.Provider;

import app.accounts.AuthenticatedAccountLoader;

public final class CompleteAccountRepositoryFactory implements Provider<AuthenticatedAccountLoader> {
    public static AuthenticatedAccountLoader provideRepository(AuthenticatedAccountLoader.Impl bindingInterface) {
        return dagger.internal.Preconditions.d(CompleteAccountBindings.instance.bindLoadAccount(bindingInterface));
    }

    @Override
    public AuthenticatedAccountLoader get() {
        return provideRepository(null);
    }
}
