package com.telmerio.vls.app.payments.regularize;

import javax.inject.Provider;

import payment.PaymentUseCase;

import tm.b_2;

/**
 * Binds the payment use case implementation to PaymentUseCase, passed through b_2.d.
 */
public final class RegularizeRepositoryProvider implements Provider<PaymentUseCase> {
    public static PaymentUseCase provideRepository(
            PaymentUseCase.PaymentUseCaseImpl repositoryImpl) {
        return b_2.d(RegularizeBindingsModule.instance.bindRegularizeTransactionUseCase(repositoryImpl));
    }
}
