/*
 * Lists the values that the amendmentLevel property of CGAU can take.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.cgau

enum class CGAUAmendmentLevel {
    MINOR,
    SUBSTANTIAL,
    MAJOR
}
