/*
 * Dagger bindings that give the regularize screen the payment and self-care use-case interfaces,
 * backed by their Impl classes.
 */
package com.telmerio.vls.app.payments.regularize

import dagger.Module
import dagger.Provides
import payment.PaymentUseCase
import domain.selfcare.SelfCareCaseUseCase

@Module
object RegularizeBindingsModule {

    @Provides
    fun bindRegularizeTransactionUseCase(
        impl: PaymentUseCase.PaymentUseCaseImpl
    ): PaymentUseCase = impl

    @Provides
    fun bindSendSelfCareUseCase(
        impl: SelfCareCaseUseCase.SelfCareCaseUseCaseImpl
    ): SelfCareCaseUseCase = impl
}
