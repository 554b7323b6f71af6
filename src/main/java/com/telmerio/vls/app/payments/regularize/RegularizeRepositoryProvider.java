package com.telmerio.vls.app.payments.regularize;

import javax.inject.Provider;

import payment.PaymentUseCase;

import dagger.internal.Preconditions;

/**
 * Binds the payment use case implementation to PaymentUseCase, passed through Preconditions.d.
 */
public final class RegularizeRepositoryProvider {
    public static PaymentUseCase provideRepository(
            PaymentUseCase.PaymentUseCaseImpl repositoryImpl) {
        return Preconditions.checkNotNullFromProvides(RegularizeBindingsModule.INSTANCE.bindRegularizeTransactionUseCase(repositoryImpl));
    }
}
