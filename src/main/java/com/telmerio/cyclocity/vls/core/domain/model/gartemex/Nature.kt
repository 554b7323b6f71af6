/*
 * Defines the fixed set of six nature categories, OTHER included.
 */
package com.telmerio.cyclocity.vls.core.domain.model.gartemex

enum class Nature {
    CONSTRUCTION,
    WORKS,
    DETERIORATION,
    EVENT,
    BROKEN,
    OTHER
}
