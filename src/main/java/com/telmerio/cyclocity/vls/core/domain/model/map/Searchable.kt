/*
 * Marker interface with no members that only makes its implementers Serializable.
 */
package com.telmerio.cyclocity.vls.core.domain.model.map

import java.io.Serializable

interface Searchable : Serializable {
}
