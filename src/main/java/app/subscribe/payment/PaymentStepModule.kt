/*
 * Supplies the payment step's dependencies. It wraps five use cases into one PaymentUseCases
 * bundle and exposes concrete classes under the interfaces the view and presenter types expect.
 * Each provider returns its argument either unchanged or wrapped, so the real objects are built
 * wherever those arguments come from.
 */
package app.subscribe.payment

import app.accounts.GetAccount
import app.offers.OffersCguUseCase
import app.offers.OffersCguUseCase.OffersCguUseCaseImpl
import com.telmerio.vls.app.subscribe.step.payment.PaymentStepFragment
import com.telmerio.vls.app.subscribe.step.payment.PaymentStepPresenter
import app.subscribe.tracking.ConfirmSubscriptionUseCase
import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase
import subscribe.SubscriptionProcessor

class PaymentStepModule {

    /**
     * Private holder; callers see it only as PaymentUseCases, through providePaymentUseCases.
     */
    private class PaymentUseCasesImpl(
        override val loadData: SubscribeUseCase,
        override val loadPackage: SubscriptionPaymentUseCase,
        override val downloadCgau: OffersCguUseCase,
        override val subscribeOffer: ConfirmSubscriptionUseCase,
        override val getAccount: GetAccount
    ) : PaymentUseCases

    fun providePaymentUseCases(
        loadData: SubscribeUseCase,
        loadPackage: SubscriptionPaymentUseCase,
        downloadCGAU: OffersCguUseCase,
        subscribeOffer: ConfirmSubscriptionUseCase,
        getAccount: GetAccount
    ): PaymentUseCases {
        return PaymentUseCasesImpl(
            loadData,
            loadPackage,
            downloadCGAU,
            subscribeOffer,
            getAccount
        )
    }

    /**
     * The fragment itself acts as the view, so PaymentStepFragment must implement PaymentStepView.
     */
    fun providePaymentView(fragment: PaymentStepFragment): PaymentStepView {
        return fragment
    }

    fun provideSubscribeOffer(impl: SubscriptionProcessor): ConfirmSubscriptionUseCase {
        return impl
    }

    fun provideDownloadCgau(impl: OffersCguUseCaseImpl): OffersCguUseCase {
        return impl
    }

    fun providePresenter(impl: PaymentStepPresenter): PaymentStepPresenterContract {
        return impl
    }
}
