/*
 * Bundles the address lookup and the CAB-sending use case, exposed through CabView.
 */
package app.cab

import app.address.AddressLookup
import com.telmerio.cyclocity.vls.domain.cab.usecase.SendCABUseCase

interface CabDependencies {
    val geocodeLocation: AddressLookup
    val sendCAB: SendCABUseCase
}
