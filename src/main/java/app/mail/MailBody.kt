/*
 * Holds a mail message text together with its attachments.
 */
package app.mail

import com.telmerio.cyclocity.vls.domain.model.documents.Attachment

data class MailBody(
    val message: String,
    val attachments: List<Attachment>
)
