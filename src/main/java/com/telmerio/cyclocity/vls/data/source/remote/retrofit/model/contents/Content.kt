/*
 * Jackson-deserialized content entry: each constructor parameter binds to the JSON key named in
 * its @JsonProperty, and every field is declared non-null.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.contents

import com.fasterxml.jackson.annotation.JsonProperty
import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import java.util.Date
import java.util.UUID

/**
 * The JSON key "object" is stored in obj because object is a reserved Kotlin keyword; contentType
 * uses the domain ContentType type directly rather than a separate remote model.
 */
data class Content(
    @JsonProperty("id") val id: UUID,
    @JsonProperty("createdAt") val createdAt: Date,
    @JsonProperty("createdAuthor") val createdAuthor: String,
    @JsonProperty("lastEditionAuthor") val lastEditionAuthor: String,
    @JsonProperty("lastEditionAt") val lastEditionAt: Date,
    @JsonProperty("locale") val locale: String,
    @JsonProperty("contractName") val contractName: String,
    @JsonProperty("contentType") val contentType: ContentType,
    @JsonProperty("object") val obj: String
)
