/*
 * Groups the four use cases the supplement step works with, so they can be injected as one value.
 */
package app.supplement

import app.offers2.InvoiceListUseCase
import app.offers2.OfferSupplementUseCase
import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase

interface SupplementStepDependencies {

    val loadData: SubscribeUseCase

    val loadPackage: SubscriptionPaymentUseCase

    val loadItems: OfferSupplementUseCase

    val loadItemLogo: InvoiceListUseCase
}
