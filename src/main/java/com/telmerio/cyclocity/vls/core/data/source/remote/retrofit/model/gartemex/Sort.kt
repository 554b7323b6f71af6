/*
 * Describes one sort rule from a page's sort list; every property is nullable, so code reading it
 * must handle null for each one.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex

import com.fasterxml.jackson.annotation.JsonProperty

data class Sort(
    @JsonProperty("direction")
    val direction: String?,
    @JsonProperty("property")
    val property: String?,
    @JsonProperty("ignoreCase")
    val ignoreCase: Boolean?,
    @JsonProperty("nullHandling")
    val nullHandling: String?,
    @JsonProperty("ascending")
    val ascending: Boolean?
)
