/*
 * Kinds of events raised from the map screen.
 */
package com.telmerio.vls.app.map.model

enum class MapEvent {
    FAVORITE,
    ITINERARY,
    SEARCH,
    STATION,
    FRIEND_INVITED,
    SELFCARE_VIA,
    SELFCARE_UNSUBSCRIBE
}
