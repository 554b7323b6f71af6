/*
 * Serializable pairing of an optional id with an optional list of item UUIDs.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers.supplements

import java.io.Serializable
import java.util.UUID

data class SupplementWithItems(val id: UUID?, val items: List<UUID>?) : Serializable
