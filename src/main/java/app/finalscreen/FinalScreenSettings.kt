/*
 * Reads the final screen's customer-service entries from the contract's features through getters,
 * so each read reflects the features at that moment. chatLabel and firstMessage return the same
 * value, and so do crcMail and secondMessage.
 */
package app.finalscreen

import app.contract.Features
import ia.Contract

/**
 * The customer-service links the self-care final screen offers, from the contract's features:
 * first the chat, second the CRC mail, third the CRC phone.
 */
class FinalScreenSettings(private val features: Features) {

    /** The chat of the customer service; no chat, no chat entry. */
    val chatLabel: String?
        get() = features.crcChat

    val crcMail: String?
        get() = features.crcEmail

    fun firstMessage(): String? = features.crcChat

    fun secondMessage(): String? = features.crcEmail

    fun thirdMessage(): String? = features.crcTel1
}

/**
 * Each access builds a new settings object around the contract's current features.
 */
val Contract.finalScreen: FinalScreenSettings
    get() = FinalScreenSettings(features)
