/*
 * Names the two renewal modes, automatic and manual.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

enum class RenewalType {
    AUTO,
    MANUAL
}
