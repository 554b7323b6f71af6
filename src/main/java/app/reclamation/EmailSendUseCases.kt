/*
 * Bundles account loading and mail sending for the email presenter.
 */
package app.reclamation

import app.account.AccountQuery
import app.account.MailSender

interface EmailSendUseCases {
    val loadData: AccountQuery
    val sendEmail: MailSender
}
