/*
 * Holds a snapshot of navigation progress along a leg: the steps on either side of the current
 * position, distances in metres, time in seconds, and a text summary built lazily.
 */
package com.garviro.sdk.core.navigation

import com.garviro.sdk.core.model.entities.Leg
import com.garviro.sdk.core.model.entities.Step

data class NavigationInfo(
    val previousStep: Step?,
    val nextStep: Step?,
    val leg: Leg,
    val traveledDistance: Double, // traveled distance across route
    val remainingDistance: Double,
    val remainingTime: Float, //in seconds
    /**
     * The remaining distance to reach [nextStep]
     */
    val remainingStepDistance: Double?
) {

    /**
     * Built once on first read; a null remainingStepDistance formats as "null" instead of failing.
     */
    private val shortDescriptionLazy = lazy {
        """
           Traveled Distance: ${"%.1f".format(traveledDistance)}m,
           Remaining Distance: ${"%.1f".format(remainingDistance)}m,
           Remaining Step Distance: ${"%.1f".format(remainingStepDistance)}m,
           Remaining Time: ${"%.0f".format(remainingTime)}s
        """.trimIndent()
    }

    val shortDescription by shortDescriptionLazy
}
