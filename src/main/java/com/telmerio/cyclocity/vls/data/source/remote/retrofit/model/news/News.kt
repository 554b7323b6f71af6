/*
 * Models a news item's JSON, with its id, author, priority flag and one Content.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.news

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

/**
 * When the "image" key is absent, image stays null; Jackson reads a base64 JSON string into the
 * ByteArray.
 */
data class News(
    @JsonProperty("id")
    val id: UUID,

    @JsonProperty("lastModified")
    val lastModified: String,

    @JsonProperty("author")
    val author: String,

    @JsonProperty("highPriority")
    val highPriority: Boolean,

    @JsonProperty("content")
    val content: Content,

    @JsonProperty("image")
    val image: ByteArray? = null
)
