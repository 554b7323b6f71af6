/*
 * Bundles two use cases behind read-only properties, so one injected object supplies both.
 */
package deliveryaddress

import account.AccountAddressUpdate
import app.subscribe.tracking.SubscribeUseCase

/**
 * The use cases of the delivery address step: the wizard's loaded state and the address update.
 */
interface DeliveryAddressUseCases {
    val subscribeUseCase: SubscribeUseCase
    val updateAddress: AccountAddressUpdate
}
