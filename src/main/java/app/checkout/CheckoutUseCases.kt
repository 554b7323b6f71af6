/*
 * Groups the two use cases the checkout presenter needs, under their aliased types.
 */
package app.checkout

import checkout.CheckoutInfosUseCase as GetCheckoutInfosUseCase
import checkout.CheckoutProcessUseCase as RegisterCBUseCase

interface CheckoutUseCases {

    val checkoutInfosUseCase: GetCheckoutInfosUseCase

    val registerCBUseCase: RegisterCBUseCase

}
