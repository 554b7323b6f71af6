/*
 * Holds one payment setup of an account in the form Jackson reads and writes, with each JSON key
 * taken from its @JsonProperty. Every field is nullable, so a key missing from the payload becomes
 * null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.PaymentMethod
import java.util.Date
import java.util.UUID

/**
 * Card fields and the iban and mandateRef fields sit side by side, and nothing here checks which
 * of them are filled.
 */
data class PaymentInfos(
    @JsonProperty("id") val id: UUID?,
    @JsonProperty("paymentMethod") val paymentMethod: PaymentMethod?,
    @JsonProperty("paymentProvider") val paymentProvider: PaymentProvider?,
    @JsonProperty("paymentValid") val paymentValid: Boolean?,
    @JsonProperty("cardNumber") val cardNumber: String?,
    @JsonProperty("cardExpirationDate") val cardExpirationDate: String?,
    @JsonProperty("iban") val iban: String?,
    @JsonProperty("mandateRef") val mandateRef: String?,
    @JsonProperty("transactionId") val transactionId: String?,
    @JsonProperty("createdAt") val createdAt: Date?,
    @JsonProperty("updatedAt") val updatedAt: Date?
)
