/*
 * Three connection states, ordered DISCONNECTED, CONNECTED, CONNECTING.
 */
package com.telmerio.cyclocity.vls.domain.model.cgv

enum class BikeConnection {
    DISCONNECTED,
    CONNECTED,
    CONNECTING
}
