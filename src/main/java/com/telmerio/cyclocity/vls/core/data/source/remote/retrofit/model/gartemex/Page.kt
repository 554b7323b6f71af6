/*
 * Holds one page of a paged JSON response, with Jackson binding each field to the JSON key named
 * in its JsonProperty annotation.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only content depends on T; the other fields give this page's place and size among all pages of
 * the result.
 */
data class Page<T>(
    @JsonProperty("totalPages")
    val totalPages: Int,
    @JsonProperty("totalElements")
    val totalElements: Int,
    @JsonProperty("sort")
    val sort: List<Sort>,
    @JsonProperty("last")
    val last: Boolean,
    @JsonProperty("numberOfElements")
    val numberOfElements: Int,
    @JsonProperty("first")
    val first: Boolean,
    @JsonProperty("size")
    val size: Int,
    @JsonProperty("number")
    val number: Int,
    @JsonProperty("content")
    val content: List<T>
)
