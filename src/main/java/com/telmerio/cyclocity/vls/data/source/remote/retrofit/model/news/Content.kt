/*
 * Holds one news item's title and description, tagged with a language string.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.news

import com.fasterxml.jackson.annotation.JsonProperty

data class Content(
    @JsonProperty("language")
    val language: String,

    @JsonProperty("title")
    val title: String,

    @JsonProperty("description")
    val description: String
)
