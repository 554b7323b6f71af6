/*
 * Holds a document read from JSON, with raw content bytes and creation and update timestamps; only
 * expiredAt may be null.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import java.util.UUID

/**
 * Because content is a ByteArray, the generated equals and hashCode compare it by array identity,
 * not its bytes.
 */
data class Document (
        @JsonProperty("id")                     val id: UUID,
        @JsonProperty("filename")               val filename: String,
        @JsonProperty("mimeType")               val mimeType: String,
        @JsonProperty("content")                val content: ByteArray,
        @JsonProperty("expiredAt")              val expiredAt: Date?,

        //Timestamps
        @JsonProperty("createdAt")              val createdAt: Date,
        @JsonProperty("updatedAt")              val updatedAt: Date
)
