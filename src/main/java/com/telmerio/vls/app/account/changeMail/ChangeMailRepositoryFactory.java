/*
 * Provider of ChangeMailUseCases: provideRepository hands the ChangeEmailUseCase to the module's
 * provideUseCases and returns its result after Preconditions.d; get calls it with null arguments.
 */
package com.telmerio.vls.app.account.changeMail;

import javax.inject.Provider;

import app.account.email.ChangeEmailUseCase;

public final class ChangeMailRepositoryFactory implements Provider<ChangeMailUseCases> {
    public static ChangeMailUseCases provideRepository(ChangeMailModule module,
            ChangeEmailUseCase bindingInterface) {
        return dagger.internal.Preconditions.d(module.provideUseCases(bindingInterface));
    }

    @Override
    public ChangeMailUseCases get() {
        return provideRepository(null, null);
    }
}
