/*
 * Supplies ChangeEmailUseCase by handing its Impl to ChangeMailUseCaseModule.INSTANCE, so no
 * module argument is needed; get passes a null Impl.
 */
package com.telmerio.vls.app.account.changeMail;

import javax.inject.Provider;

import app.account.email.ChangeEmailUseCase;

public final class ChangeMailServiceFactory implements Provider<ChangeEmailUseCase> {
    public static ChangeEmailUseCase provideService(ChangeEmailUseCase.Impl api) {
        return dagger.internal.Preconditions.d(ChangeMailUseCaseModule.INSTANCE.provideUseCase(api));
    }

    @Override
    public ChangeEmailUseCase get() {
        return provideService(null);
    }
}
