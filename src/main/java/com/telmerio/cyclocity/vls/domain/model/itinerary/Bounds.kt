package com.telmerio.cyclocity.vls.domain.model.itinerary

import model.Location
import java.io.Serializable

/**
 * The rectangle an itinerary fits in.
 */
data class Bounds(
    val northeast: Location,
    val southwest: Location
) : Serializable
