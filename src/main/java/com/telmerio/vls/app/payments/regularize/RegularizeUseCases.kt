/*
 * Groups the account, payment and self-care use cases the regularize presenter needs into one
 * injected object.
 */
package com.telmerio.vls.app.payments.regularize

import app.accounts.GetAccount
import payment.PaymentUseCase
import domain.selfcare.SelfCareCaseUseCase

interface RegularizeUseCases {
    val accountUseCase: GetAccount
    val regularizeTransactionUseCase: PaymentUseCase
    val sendSelfCareUseCase: SelfCareCaseUseCase
}
