/*
 * Use-case contract that takes an account id, mail data and a mail body, and signals completion or
 * failure through a Completable.
 */
package app.account

import app.mail.MailBody as MailBody2
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import io.reactivex.rxjava3.core.Completable
import java.util.UUID
import usecase.UseCase

interface MailSender : UseCase<MailSender.MailInput, Completable> {
    data class MailInput(
        val accountId: UUID,
        val mailData: SendMailData,
        val mailBody: MailBody2
    )
}
