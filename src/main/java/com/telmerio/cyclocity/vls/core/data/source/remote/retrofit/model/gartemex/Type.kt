/*
 * Declares two plain enum constants, OPENING and CLOSING, with no attached values.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex

enum class Type {
    OPENING,
    CLOSING
}
