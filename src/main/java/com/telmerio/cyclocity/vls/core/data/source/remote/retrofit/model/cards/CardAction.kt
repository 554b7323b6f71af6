/*
 * Carries a card action request in which every field is nullable. Jackson names its keys, and the
 * three getter-annotated properties are written under keys that differ from their Kotlin names.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cards

import com.fasterxml.jackson.annotation.JsonProperty

data class CardAction(
    @get:JsonProperty("cardAction")
    val type: Type?,
    @JsonProperty("cardType")
    val cardType: Card.Type?,
    @JsonProperty("offerId")
    val offerId: Long?,
    @JsonProperty("cardId")
    val cardId: Long?,
    @JsonProperty("cardNumber")
    val cardNumber: Long?,
    @JsonProperty("prefix")
    val prefix: String?,
    @JsonProperty("comment")
    val comment: String?,
    @get:JsonProperty("printedRfidTicket")
    val isRFIDBadge: Boolean?,
    @get:JsonProperty("reversedCardNumber")
    val isReversedCardNumber: Boolean?
) {
    enum class Type {
        ACTIVATE, DEACTIVATE, ASSOCIATION
    }
}
