package app.supplement

import app.offers2.InvoiceListUseCase
import app.offers2.OfferSupplementUseCase
import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase

/**
 * Gives the supplement step its four use cases through one object.
 */
interface SupplementStepDependencies {

    fun getLoadData(): SubscribeUseCase

    fun getLoadPackage(): SubscriptionPaymentUseCase

    fun getLoadItems(): OfferSupplementUseCase

    fun getLoadItemLogo(): InvoiceListUseCase
}
