/*
 * Progress snapshot along an itinerary: neighbouring steps, distances and time; projection alone
 * is mutable and defaults to null.
 */
package com.telmerio.cyclocity.vls.domain.model.itinerary

import java.io.Serializable

data class NavigationInfo(
    val nextStep: Step?,
    val previousStep: Step?,
    val remainingDistance: Double,
    val remainingStepDistance: Double?,
    val remainingTime: Float,
    val shortDescription: String,
    val traveledDistance: Double,
    var projection: Projection? = null
) : Serializable
