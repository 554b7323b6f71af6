/*
 * Holds a document as Jackson reads it from JSON; every field except id is nullable, so absent
 * values reach callers as null.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

/**
 * Unlike Document, this carries extension and processed but no timestamps or expiry.
 */
data class DeprecatedDocument (
    @JsonProperty("id")                     val id: UUID,
    @JsonProperty("filename")               val filename: String?,
    @JsonProperty("mimeType")               val mimeType: String?,
    @JsonProperty("extension")              val extension: String?,
    @JsonProperty("content")                val content: ByteArray?,
    @JsonProperty("processed")              val processed: Boolean?
)
