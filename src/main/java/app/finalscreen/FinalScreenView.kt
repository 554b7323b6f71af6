package app.finalscreen

import app.mvp.PresenterOwner

/**
 * Opens the customer-service contacts the final screen offers: the chat, the CRC mail and the CRC
 * phone.
 */
interface FinalScreenView : PresenterOwner<FinalScreenPresenter> {
    fun startChat(crcChat: String)
    fun dialNumber(phoneNumber: String)
    fun writeEmail(email: String)
}
