/*
 * Lists the six natures an event can take, shared by all event models.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex

enum class Nature {
    CONSTRUCTION,
    WORKS,
    DETERIORATION,
    EVENT,
    BROKEN,
    OTHER
}
