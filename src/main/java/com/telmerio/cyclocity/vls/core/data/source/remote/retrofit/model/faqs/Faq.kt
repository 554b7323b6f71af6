/*
 * Describes one FAQ entry as Jackson reads it: its topic by id and by Code, a contract name, a
 * rank, and its texts as a list of Content, one per language. Every field is nullable, so missing
 * keys leave nulls.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

data class Faq(
    @param:JsonProperty("id")
    val id: UUID?,
    @param:JsonProperty("topicId")
    val topicId: UUID?,
    @param:JsonProperty("topicCode")
    val topicCode: Code?,
    @param:JsonProperty("contractName")
    val contractName: String?,
    @param:JsonProperty("rank")
    val rank: Int?,
    @param:JsonProperty("contents")
    val contents: List<Content>?
)
