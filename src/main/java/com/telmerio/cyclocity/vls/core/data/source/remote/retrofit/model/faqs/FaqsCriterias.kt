/*
 * Carries an optional topic id, language and topic Code, each nullable. Jackson fills them through
 * the annotated constructor parameters under the same JSON names.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

data class FaqsCriterias(
    @param:JsonProperty("topicId")
    val topicId: UUID?,
    @param:JsonProperty("language")
    val language: String?,
    @param:JsonProperty("code")
    val code: Code?
)
