/*
 * Wraps one page of results from a paged JSON response, with totals, position flags and sort
 * order. The item type T is chosen by the caller.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.news

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When a key is missing, the counts default to 0 and first and last default to false. The sort and
 * content lists have no default.
 */
data class Page<T>(
    @JsonProperty("totalPages")
    val totalPages: Int = 0,

    @JsonProperty("totalElements")
    val totalElements: Int = 0,

    @JsonProperty("first")
    val first: Boolean = false,

    @JsonProperty("last")
    val last: Boolean = false,

    @JsonProperty("numberOfElements")
    val numberOfElements: Int = 0,

    @JsonProperty("sort")
    val sort: List<Sort>,

    @JsonProperty("size")
    val size: Int = 0,

    @JsonProperty("number")
    val number: Int = 0,

    @JsonProperty("content")
    val content: List<T>
)
