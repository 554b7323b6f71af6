/*
 * Defines exactly two type values, OPENING and CLOSING, nothing else.
 */
package com.telmerio.cyclocity.vls.core.domain.model.gartemex

enum class Type {
    OPENING,
    CLOSING
}
