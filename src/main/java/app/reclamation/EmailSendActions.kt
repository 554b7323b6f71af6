/*
 * Presenter contract for the email screen, which sends a composed mail body.
 */
package app.reclamation

import app.mail.MailBody
import app.mvp.ScreenPresenter

interface EmailSendActions : ScreenPresenter {
    fun sendEmail(mailBody: MailBody)
}
