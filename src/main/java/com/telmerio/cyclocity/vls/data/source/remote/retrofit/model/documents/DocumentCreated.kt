/*
 * Jackson-mapped response carrying one UUID under the documentId JSON key.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

data class DocumentCreated(
  @JsonProperty("documentId") val documentId: UUID
)
