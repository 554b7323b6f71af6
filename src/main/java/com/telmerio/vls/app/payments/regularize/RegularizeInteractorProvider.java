/*
 * Builds RegularizeUseCases by handing the GetAccount, payment and self-care inputs to
 * RegularizeModule.provideUseCases in parameter order. A null result is rejected with an
 * exception.
 */
package com.telmerio.vls.app.payments.regularize;

import javax.inject.Provider;

import app.accounts.GetAccount;

import payment.PaymentUseCase;

import domain.selfcare.SelfCareCaseUseCase;

import dagger.internal.Preconditions;

public final class RegularizeInteractorProvider {
    public static RegularizeUseCases provideInteractor(
            RegularizeModule module, GetAccount GetAccount, PaymentUseCase repository,
            SelfCareCaseUseCase service) {
        return Preconditions.checkNotNullFromProvides(module.provideUseCases(GetAccount, repository, service));
    }
}
