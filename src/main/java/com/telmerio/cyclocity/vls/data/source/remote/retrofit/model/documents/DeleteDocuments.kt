/*
 * Jackson-mapped request body naming documents and accounts by UUID; either list may be null.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

data class DeleteDocuments(
  @JsonProperty("documentIds") val documentIds: List<UUID>?,
  @JsonProperty("accountIds") val accountIds: List<UUID>?
)
