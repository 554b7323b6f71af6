/*
 * Wraps each kind of domain object shown on the map in a ClusterItem, so clustering can read its
 * position, title and snippet. PlaceMapper turns each source location into a LatLng. Equality and
 * hashing depend only on the wrapped origin, so mode, isSelected and polylines never affect
 * equality. Items are Serializable, but ItineraryItem skips its polylines when it is serialized.
 */
package com.telmerio.vls.app.map.model

import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.app.map.wrapper.ClusterRenderer
import java.io.Serializable
import app.places.mapping.PlaceMapper
import com.google.android.gms.maps.model.Polyline

sealed class MapItem : ClusterItem, Serializable {

    /**
     * Mutable and not part of equals or hashCode, so it may change while the item is in a
     * hash-based collection.
     */
    var mode: ClusterRenderer.Mode? = null

    /**
     * The wrapped source object. Equality and hashing are based on it.
     */
    abstract val origin: Any

    data class Station(override val origin: OpenDataStation): MapItem() {
        override fun getPosition(): LatLng {
            return PlaceMapper.toLatLng(origin.location)
        }

        override fun getTitle(): String? {
            return origin.name
        }

        override fun getSnippet(): String? {
            return origin.address
        }
    }

    data class GooglePlace(override val origin: GooglePlaceDetails): MapItem() {
        override fun getPosition(): LatLng {
            return PlaceMapper.toLatLng(origin.location)
        }

        override fun getTitle(): String? {
            // Title and snippet both give the address, because this wrapper reads no other text
            // field.
            return origin.address
        }

        override fun getSnippet(): String? {
            return origin.address
        }
    }

    data class Park(override val origin: OpenDataPark): MapItem() {
        override fun getPosition(): LatLng {
            return PlaceMapper.toLatLng(origin.location)
        }

        override fun getTitle(): String? {
            return origin.name
        }

        override fun getSnippet(): String? {
            // Parks have no separate description, so the snippet repeats the name.
            return origin.name
        }
    }

    data class ShopItem(override val origin: Shop): MapItem() {
        override fun getPosition(): LatLng {
            return PlaceMapper.toLatLng(origin.location as Location)
        }

        override fun getTitle(): String? {
            return origin.name
        }

        override fun getSnippet(): Nothing? = null
    }

    /**
     * The polylines are transient, so a deserialized item has no polylines. isSelected can be
     * changed in place without changing the item's equality or hash.
     */
    data class ItineraryItem(
        override val origin: Itinerary,
        @Transient
        val polylines: List<Polyline>,
        var isSelected: Boolean
    ): MapItem() {
        override fun getPosition(): LatLng {
            // The marker follows the itinerary's current location, not a fixed point.
            return PlaceMapper.toLatLng(origin.currentLocation)
        }

        override fun getTitle(): Nothing? = null

        override fun getSnippet(): Nothing? = null
    }

    data class MyLocation(override val origin: Location): MapItem() {
        override fun getPosition(): LatLng {
            return PlaceMapper.toLatLng(origin)
        }

        override fun getTitle(): Nothing? = null

        override fun getSnippet(): Nothing? = null
    }

    /**
     * Final so the data-class subclasses cannot generate their own versions; items with the same
     * origin and different modes are equal and have the same hash.
     */
    final override fun equals(other: Any?): Boolean {
        // super.equals is Any's identity check. The origin check then treats wrappers of equal
        // origins as equal, even across subclasses.
        return super.equals(other) || (other is MapItem && this.origin == other.origin)
    }

    final override fun hashCode(): Int {
        // The hash depends on the origin only, matching equals
        return origin.hashCode()
    }
}
