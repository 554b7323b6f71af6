/*
 * Two fixed defect type categories, matched by exact constant name.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects

enum class DefectTypeCategory {
    DECLARED_AGENT, DECLARED_CUSTOMER
}
