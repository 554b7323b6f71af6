/*
 * Enumerates the two renewal modes, AUTO and MANUAL, with no extra data.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

enum class RenewalType {
    AUTO,
    MANUAL
}
