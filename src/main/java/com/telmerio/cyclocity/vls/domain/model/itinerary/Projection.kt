/*
 * Pairs a distance value with a projected Location; Java-serializable.
 */
package com.telmerio.cyclocity.vls.domain.model.itinerary

import model.Location
import java.io.Serializable

data class Projection(val distance: Double, val projected: Location) : Serializable
