/*
 * Serializable bike rating holding a value, a count and a nullable lastDate.
 */
package com.telmerio.cyclocity.vls.core.domain.model.bike

import java.io.Serializable
import java.util.Date

data class BikeRating(
    val value: Float,
    val count: Int,
    val lastDate: Date?
) : Serializable
