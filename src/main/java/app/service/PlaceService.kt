/*
 * Declares conversion between Location and Address in both directions, place search within a
 * radius around a Location, and place details by String id. It also declares clear().
 */
package app.service

import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import model.Location

interface PlaceService {

    fun getAddress(location: Location, refresh: Boolean): io.reactivex.rxjava3.core.Observable<Address>

    fun getPlaceDetails(placeId: String, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<GooglePlaceDetails>

    /**
     * The only method here that returns no stream and takes no arguments.
     */
    fun clear()

    /**
     * radius is a Double, and refresh has no default, unlike getPlaceDetails.
     */
    fun searchPlaces(query: String, location: Location, radius: Double, refresh: Boolean): io.reactivex.rxjava3.core.Observable<List<GooglePlace>>

    fun getLocation(address: Address, refresh: Boolean): io.reactivex.rxjava3.core.Observable<Location>
}
