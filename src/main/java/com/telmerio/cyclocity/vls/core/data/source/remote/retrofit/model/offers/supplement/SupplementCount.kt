/*
 * Count rules for a supplement: mandatory, exactly one, or many.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement

enum class SupplementCount {
    MANDATORY,
    ONE,
    MANY;
}
