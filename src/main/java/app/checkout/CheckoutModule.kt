/*
 * Dependency provider methods that connect the checkout screen. The flex checkout fragment serves
 * as the view, the flex checkout presenter as the navigator, and the authenticated info use case
 * as the general info use case. Both checkout use cases are grouped into one holder. Each binding
 * is a plain upcast, so it compiles only while those subtypes keep their interfaces.
 */
package app.checkout

import checkout.CheckoutInfosUseCase as GetCheckoutInfosUseCase
import checkout.CheckoutProcessUseCase as RegisterCBUseCase
import com.telmerio.vls.app.pay.step.flexcheckout.FlexCheckoutFragment
import com.telmerio.vls.app.pay.step.flexcheckout.FlexCheckoutPresenter

class CheckoutModule {

    fun provideView(fragment: FlexCheckoutFragment): CheckoutView {
        return fragment
    }

    /**
     * The two arguments arrive under their import aliases; the alias names match the holder's
     * named parameters.
     */
    fun provideUseCases(
            getCheckoutInfosUseCase: GetCheckoutInfosUseCase,
            registerCBUseCase: RegisterCBUseCase
    ): CheckoutUseCases {
        return CheckoutUseCasesImpl(
                checkoutInfosUseCase = getCheckoutInfosUseCase,
                registerCBUseCase = registerCBUseCase
        )
    }

    fun bindPresenter(impl: FlexCheckoutPresenter): CheckoutNavigator = impl


    /**
     * Exposes the nested authenticated variant wherever the general checkout-info use case is
     * requested.
     */
    fun bindCheckoutInfosUseCase(impl: GetCheckoutInfosUseCase.AuthenticatedCheckoutInfosUseCase): GetCheckoutInfosUseCase = impl
}
