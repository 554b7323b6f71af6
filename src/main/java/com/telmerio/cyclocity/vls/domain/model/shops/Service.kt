/*
 * Services a shop can list; Shop checks its list for CRC.
 */
package com.telmerio.cyclocity.vls.domain.model.shops

enum class Service {
    CRC,
    VLD,
    BATTERIES
}
