/*
 * Groups the four use cases and loaders the park subscription step needs, so they can be injected
 * as one object.
 */
package subscribe.park

import app.park.OpenParksQuery
import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase
import offers.OfferOptionsLoader

interface ParkStepDependencies {

    val loadData: SubscribeUseCase

    val loadPackage: SubscriptionPaymentUseCase

    val loadParkOptions: OfferOptionsLoader

    val loadParks: OpenParksQuery

}
