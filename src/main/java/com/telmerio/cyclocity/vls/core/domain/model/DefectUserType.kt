/*
 * Enumerates the two user types tied to a defect: customer or agent.
 */
package com.telmerio.cyclocity.vls.core.domain.model

enum class DefectUserType {
    CUSTOMER, AGENT
}
