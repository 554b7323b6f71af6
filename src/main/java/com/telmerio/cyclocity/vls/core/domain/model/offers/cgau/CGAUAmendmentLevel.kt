/*
 * Amendment levels are declared as MINOR, SUBSTANTIAL, MAJOR, so comparing by ordinal follows that
 * order.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers.cgau

enum class CGAUAmendmentLevel {
    MINOR, SUBSTANTIAL, MAJOR
}
