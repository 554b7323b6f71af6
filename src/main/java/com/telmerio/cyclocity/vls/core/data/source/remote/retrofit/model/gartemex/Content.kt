/*
 * Holds one event text in one language, bound by Jackson to the JSON keys language, title and
 * description.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Locale

data class Content(
    @JsonProperty("language") val language: Locale,
    @JsonProperty("title") val title: String,
    @JsonProperty("description") val description: String
)
