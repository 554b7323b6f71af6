/*
 * One itinerary step: its location, instruction, bearings before and after, length and duration,
 * plus a number and last-step flag.
 */
package com.telmerio.cyclocity.vls.domain.model.itinerary

import model.Location
import java.io.Serializable

data class Step(
    val point: Location,
    val angle: Double,
    val distance: Double,
    val duration: Float,
    val isLastStep: Boolean,
    val name: String?,
    val number: Int,
    val instruction: Instruction,
    val previousBearing: Float,
    val nextBearing: Float
) : Serializable
