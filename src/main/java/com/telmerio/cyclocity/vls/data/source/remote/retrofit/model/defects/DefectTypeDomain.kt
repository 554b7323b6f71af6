/*
 * Four defect type domains, matched from JSON by exact constant name.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects

enum class DefectTypeDomain {
    BIKE, STAND, STATION, UNKNOWN
}
