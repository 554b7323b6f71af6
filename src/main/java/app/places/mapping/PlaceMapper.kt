/*
 * Converts between Google Places, Android platform and app domain models, and builds Places API
 * requests. The builders and mappers pair up: buildAutocompleteRequest goes with toGooglePlaces,
 * and buildFetchPlaceRequest goes with toGooglePlaceDetails. Passing the same session token to
 * both requests groups them into one autocomplete session. android.location.Address values go
 * through toAddress, then formatAddress turns them into a single comma-joined line. The object
 * holds no state, so its functions can be called in any order.
 */
package app.places.mapping

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import model.Location
import location.boundsAround

object PlaceMapper {

    /**
     * Uses the full prediction text with no character style, so the description is plain text
     * without match-highlight spans.
     */
    private fun toGooglePlace(prediction: AutocompletePrediction): GooglePlace {
        return GooglePlace(
            placeId = prediction.placeId,
            description = prediction.getFullText(null).toString())
    }

    fun toLatLng(location: Location): LatLng {
        return LatLng(location.latitude, location.longitude)
    }

    /**
     * Asks only for ID, ADDRESS and LAT_LNG, which are the fields toGooglePlaceDetails reads.
     */
    fun buildFetchPlaceRequest(token: AutocompleteSessionToken?, placeId: String): FetchPlaceRequest {
        return FetchPlaceRequest.builder(
            placeId,
            listOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG))
            .setSessionToken(token)
            .build()
    }

    /**
     * Limits results to the bounds that boundsAround builds from the location and radius, and
     * keeps only address-type predictions.
     */
    fun buildAutocompleteRequest(token: AutocompleteSessionToken?, query: String, location: Location, radius: Double): FindAutocompletePredictionsRequest {
        return FindAutocompletePredictionsRequest.builder()
            .setLocationRestriction(boundsAround(toLatLng(location), radius))
            .setTypeFilter(TypeFilter.ADDRESS)
            .setQuery(query)
            .setSessionToken(token)
            .build()
    }

    /**
     * The second constructor argument is always null, and locality, postal code and country name
     * pass straight through. For example, a first line "12 Rue X, 75001 Paris" keeps "12 Rue X",
     * while a missing line gives null.
     */
    fun toAddress(address: android.location.Address): com.telmerio.cyclocity.vls.core.domain.model.account.Address {
        return com.telmerio.cyclocity.vls.core.domain.model.account.Address(
            // Only the first comma-separated part of the address line is kept
            address.getAddressLine(0)?.split(",")?.takeIf { it.isNotEmpty() }?.get(0),
            null,
            address.locality,
            address.postalCode,
            address.countryName)
    }

    /**
     * The placeId argument is used only when the response place has no id. A null address stays
     * null, but a null LatLng throws InstantiationException.
     */
    @Throws(InstantiationException::class)
    fun toGooglePlaceDetails(response: FetchPlaceResponse, placeId: String): GooglePlaceDetails {
        return GooglePlaceDetails(
            placeId = response.place.id ?: placeId,
            address = response.place.address,
            location = response.place.latLng?.let { latLngToLocation(it) }
                ?: throw InstantiationException("LatLng is required to build GooglePlaceDetails (Null value found)"))
    }

    fun toLocation(location: android.location.Location): Location {
        return Location(location.latitude, location.longitude)
    }

    fun latLngToLocation(latLng: LatLng): Location {
        return Location(latLng.latitude, latLng.longitude)
    }

    fun toGooglePlaces(response: FindAutocompletePredictionsResponse): List<GooglePlace> {
        return response.autocompletePredictions.map { toGooglePlace(it) }
    }

    fun toLatLngs(locations: List<Location>): List<LatLng> {
        return locations.map { toLatLng(it) }
    }

    fun addressToLocation(address: android.location.Address): Location {
        return Location(address.latitude, address.longitude)
    }

    /**
     * Joins the non-null parts in the order street, zip code, city, country, adding ", " only once
     * the builder holds non-blank text. For example, street null, zip "75001", city "Paris" and
     * country null give "75001, Paris"; if every part is null, the result is an empty string.
     */
    fun formatAddress(address: com.telmerio.cyclocity.vls.core.domain.model.account.Address): String {
        val addressToString = StringBuilder()

        if (address.street != null) {
            // A blank earlier part, such as an empty street, is still appended but does not cause
            // a separator before the next part.
            if (addressToString.isNotBlank()) {
                addressToString.append(", ")
            }
            addressToString.append(address.street)
        }

        if (address.zipCode != null) {
            if (addressToString.isNotBlank()) {
                addressToString.append(", ")
            }
            addressToString.append(address.zipCode)
        }

        if (address.city != null) {
            if (addressToString.isNotBlank()) {
                addressToString.append(", ")
            }
            addressToString.append(address.city)
        }

        if (address.country != null) {
            if (addressToString.isNotBlank()) {
                addressToString.append(", ")
            }
            addressToString.append(address.country)
        }

        return addressToString.toString()
    }

    /**
     * Each entry goes through toAddress, so only the first comma-separated piece of each address
     * line is kept.
     */
    fun toAddresses(remote: List<android.location.Address>): List<com.telmerio.cyclocity.vls.core.domain.model.account.Address> {
        return remote.map { toAddress(it) }
    }

    fun platformLocationToLatLng(location: android.location.Location): LatLng {
        return LatLng(location.latitude, location.longitude)
    }
}
