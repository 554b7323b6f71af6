/*
 * Turns a stream of locations into a stream of addresses by asking the place service for the
 * address of each location.
 */
package app.address

import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import model.Location
import io.reactivex.rxjava3.core.Observable
import app.service.PlaceService
import usecase.UseCase
import javax.inject.Inject

interface AddressLookup : UseCase<Observable<Location>, Observable<Address>> {

  class GoogleAddressLookup @Inject constructor(
    private val googleApiRepository: PlaceService
  ) : AddressLookup {

    private fun lookupAddress(location: Location) = googleApiRepository.getAddress(location, false)

    /**
     * flatMap subscribes to each per-location lookup as soon as it arrives, so if lookups finish
     * out of order the addresses come out in that order.
     */
    override fun execute(input: Observable<Location>): Observable<Address> = input.flatMap { this.lookupAddress(it) }

  }

}
