package app.address

import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import fo.m_2
import app.service.PlaceService
import usecase.UseCase
import javax.inject.Inject

interface AddressLookup : UseCase<m_2<Location>, m_2<Address>> {

  class GoogleAddressLookup @Inject constructor(
    private val googleApiRepository: PlaceService
  ) : AddressLookup {

    /**
     * Every lookup passes false as the second argument to getAddress.
     */
    private fun lookupAddress(location: Location) = googleApiRepository.getAddress(location, false)

    /**
     * The input is handed to M with lookupAddress as the function applied to each location.
     */
    override fun execute(input: m_2<Location>): m_2<Address> = input.M { this.lookupAddress(it) }

  }

}
