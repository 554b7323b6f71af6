/*
 * Serializable FAQ entry whose fields are all nullable except its contents list.
 */
package com.telmerio.cyclocity.vls.core.domain.model.faqs

import faqs.Content
import java.io.Serializable
import java.util.UUID

data class Faq(
    val id: UUID?,
    val topicId: UUID?,
    val topicCode: Code?,
    val contract: String?,
    val rank: Int?,
    val contents: List<Content>
) : Serializable
