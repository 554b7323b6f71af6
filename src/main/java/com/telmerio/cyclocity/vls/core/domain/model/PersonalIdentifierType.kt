/*
 * Enumerates personal identifier types; DNI is the only constant.
 */
package com.telmerio.cyclocity.vls.core.domain.model

enum class PersonalIdentifierType {
    DNI
}
