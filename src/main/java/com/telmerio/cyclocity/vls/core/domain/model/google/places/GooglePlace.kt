/*
 * Searchable place result: a required placeId and an optional description.
 */
package com.telmerio.cyclocity.vls.core.domain.model.google.places

import com.telmerio.cyclocity.vls.core.domain.model.map.Searchable

data class GooglePlace(
    val placeId: String,
    val description: String?
) : Searchable
