package app.checkout

import checkout.GetCheckoutInfosUseCase
import checkout.RegisterCBUseCase

/**
 * Plain holder; each use case is exposed exactly as it was passed in.
 */
class CheckoutUseCasesImpl(
    override val checkoutInfosUseCase: GetCheckoutInfosUseCase,
    override val registerCBUseCase: RegisterCBUseCase
) : CheckoutUseCases
