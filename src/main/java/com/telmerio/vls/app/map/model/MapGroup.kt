/*
 * Map layers, each flagged as clusterable or not. Only SHOPS is not clusterable.
 */
package com.telmerio.vls.app.map.model

enum class MapGroup(private val clusterable: Boolean) {
    STATIONS(true),
    PARKS(true),
    SHOPS(false),
    PLACES(true),
    ITINERARY(true);

    val isClusterable: Boolean
        get() = clusterable
}
