/*
 * Enumerates what a defect concerns: a bike, a stand or a station.
 */
package com.telmerio.cyclocity.vls.core.domain.model

enum class DefectDomain {
    BIKE, STAND, STATION
}
