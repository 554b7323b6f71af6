/*
 * Enum with exactly two values, V and P, and no behaviour.
 */
package com.telmerio.cyclocity.vls.core.domain.model.cab

enum class LocalisationCode {
    V,

    P
}
