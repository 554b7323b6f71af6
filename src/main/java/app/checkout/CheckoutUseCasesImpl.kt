/*
 * Immutable holder that returns the injected checkout use cases without adding any logic.
 */
package app.checkout

import checkout.CheckoutInfosUseCase as GetCheckoutInfosUseCase
import checkout.CheckoutProcessUseCase as RegisterCBUseCase

class CheckoutUseCasesImpl(
    override val checkoutInfosUseCase: GetCheckoutInfosUseCase,
    override val registerCBUseCase: RegisterCBUseCase
) : CheckoutUseCases
