package app.account

import app.mail.MailBody2
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import fo.a_2
import java.util.UUID
import usecase.UseCase

/**
 * Use case that sends a mail with the given data and body to one account.
 */
interface MailSender : UseCase<MailSender.Input, a_2> {
    data class Input(
        val accountId: UUID,
        val mailData: SendMailData,
        val mailBody: MailBody2
    )
}
