/*
 * Describes one sort criterion of a paged response: a property name, its direction and its case
 * and null handling.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.news

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * direction and ascending arrive as separate JSON fields.
 */
data class Sort(
    @JsonProperty("direction")
    val direction: String,

    @JsonProperty("property")
    val property: String,

    @JsonProperty("ignoreCase")
    val ignoreCase: Boolean,

    @JsonProperty("nullHandling")
    val nullHandling: String,

    @JsonProperty("ascending")
    val ascending: Boolean
)
