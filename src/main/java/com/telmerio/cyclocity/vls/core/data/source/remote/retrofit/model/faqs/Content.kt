/*
 * Holds one question and response pair of a FAQ with its language. Jackson fills it through the
 * annotated constructor parameters, and any field may be null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs

import com.fasterxml.jackson.annotation.JsonProperty

data class Content(
    @param:JsonProperty("question")
    val question: String?,
    @param:JsonProperty("response")
    val response: String?,
    @param:JsonProperty("language")
    val language: String?
)
