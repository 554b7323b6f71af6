/*
 * Wraps a Places client and an Android Geocoder behind PlaceService. Each lookup becomes an
 * Observable that runs on schedulers.net and goes through cacheObservable under a key built from
 * the method name and its arguments. Place requests carry the shared sessionToken, which clear()
 * replaces with a new token. Requests built before the first clear() get a null token. Address and
 * location lookups keep only the first geocoder result.
 */
package app.repository

import android.location.Geocoder
import app.mvp.SchedulerProvider
import app.places.mapping.PlaceMapper
import app.service.PlaceService
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import model.Location
import location.getFromLocationNameObservable
import location.getFromLocationObservable
import location.toObservable
import rxcache.cacheObservable

class GooglePlacesRepository(
        private val client: PlacesClient,
        private val geocoder: Geocoder,
        private val schedulers: SchedulerProvider
) : PlaceService
{
    private val mapper = PlaceMapper
    // stays null until the first session is started
    private var sessionToken : AutocompleteSessionToken? = null

    // Reuses getAddresses and so its cache key; an empty address list makes first() throw
    // NoSuchElementException, which the Observable emits as an error.
    override fun getAddress(location: model.Location, refresh : Boolean): io.reactivex.rxjava3.core.Observable<com.telmerio.cyclocity.vls.core.domain.model.account.Address> {
         return getAddresses(location, refresh)
                .map { list ->
                    list.first()
                }
    }

    override fun getPlaceDetails(placeId: String, refresh : Boolean): io.reactivex.rxjava3.core.Observable<GooglePlaceDetails> {
        // The key depends only on placeId, not on the session token.
        val cacheKey = "GoogleApiRepository/getPlaceDetails/$placeId"

        // The request captures sessionToken as it is now; a later clear() does not change it.
        val request =  mapper.buildFetchPlaceRequest(sessionToken , placeId)
        return client.fetchPlace(request)
                .toObservable(schedulers.backgroundExecutor)
                .map { response ->
                    mapper.toGooglePlaceDetails(response, placeId)
                }.subscribeOn(schedulers.net)
                .cacheObservable(cacheKey, refresh)
    }

    override fun searchPlaces(query: String, location: Location, radius: Double, refresh: Boolean): io.reactivex.rxjava3.core.Observable<List<GooglePlace>> {
        // For query "bank" and radius 500.0 the key is
        // "GoogleApiRepository/getPlaces/bank/<location as text>/500.0", so the same query at
        // another location or radius gets its own key.
        val cacheKey  = "GoogleApiRepository/getPlaces/${query}/${location}/$radius"
        val request   = mapper.buildAutocompleteRequest(sessionToken, query, location, radius)

        return client.findAutocompletePredictions(request)
                .toObservable(schedulers.backgroundExecutor)
                .map { mapper.toGooglePlaces(it) }
                .subscribeOn(schedulers.net)
                .cacheObservable(cacheKey, refresh)
    }

    override fun getLocation(address: com.telmerio.cyclocity.vls.core.domain.model.account.Address, refresh : Boolean): io.reactivex.rxjava3.core.Observable<Location> {
        val cacheKey = "GoogleApiRepository/getLocation/$address"

        // The suppression covers the deprecated Geocoder name lookup; 5 is passed along, but only
        // the first result becomes the Location, and an empty list errors via first().
        @Suppress("DEPRECATION")
        return geocoder.getFromLocationNameObservable(mapper.formatAddress(address), 5)
                .map { list -> list.first() }
                .map { address -> mapper.addressToLocation(address) }
                .subscribeOn(schedulers.net)
                .cacheObservable(cacheKey, refresh)
    }

    // Starting a fresh token here places later searchPlaces and getPlaceDetails requests in a new
    // session.
    override fun clear() {
        sessionToken = AutocompleteSessionToken.newInstance()
    }


    // Public so callers can get every result for a location, while getAddress keeps only the
    // first.
    fun getAddresses(location: Location, refresh: Boolean) : io.reactivex.rxjava3.core.Observable<List<com.telmerio.cyclocity.vls.core.domain.model.account.Address>> {
        val cacheKey  = "GoogleApiRepository/getAddresses/$location"
        return geocoder.getFromLocationObservable(location.latitude, location.longitude, 5)
                .map(mapper::toAddresses)
                .subscribeOn(schedulers.net)
                .cacheObservable(cacheKey, refresh)

    }
}
