/*
 * Wires the regularize screen for Dagger. The view is the injected RegularizeActivity itself, and
 * the presenter is RegularizePresenter. The three use cases are bundled into one
 * RegularizeUseCases object for the presenter.
 */
package com.telmerio.vls.app.payments.regularize

import app.accounts.GetAccount
import dagger.Module
import dagger.Provides
import payment.PaymentUseCase
import domain.selfcare.SelfCareCaseUseCase

@Module
class RegularizeModule {

    @Provides
    fun providePresenter(impl: RegularizePresenter): RegularizeMvpPresenter = impl

    @Provides
    fun provideUseCases(
        getAccount: GetAccount,
        regularizeTransaction: PaymentUseCase,
        sendSelfCareUseCase: SelfCareCaseUseCase
    ): RegularizeUseCases =
        RegularizeUseCasesImpl(getAccount, regularizeTransaction, sendSelfCareUseCase)

    @Provides
    fun provideView(activity: RegularizeActivity): RegularizeView = activity

    /**
     * A plain holder that only exposes the three injected use cases through the interface.
     */
    private class RegularizeUseCasesImpl(
        override val accountUseCase: GetAccount,
        override val regularizeTransactionUseCase: PaymentUseCase,
        override val sendSelfCareUseCase: SelfCareCaseUseCase
    ) : RegularizeUseCases
}
