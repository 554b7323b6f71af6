/*
 * Sends an account's mail by routing the mail data to the MailRepository call for its kind:
 * subscription, trip, transaction or park. Each call gets the account id, the data and the body.
 */
package usecase

import app.account.MailSender
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import io.reactivex.rxjava3.core.Completable
import domain.repository.MailRepository
import javax.inject.Inject

class EmailUseCase @Inject constructor(private val emailRepository: MailRepository) : MailSender {
    override fun execute(input: MailSender.MailInput): Completable {
        // This when is used as an expression and has no else, so it compiles only while its
        // branches cover every SendMailData subtype.
        return when (input.mailData) {
            is SendMailData.Subscription -> emailRepository.sendSubscriptionMail(input.accountId, input.mailData, input.mailBody)
            is SendMailData.Trip -> emailRepository.sendTripMail(input.accountId, input.mailData, input.mailBody)
            is SendMailData.Transaction -> emailRepository.sendTransactionMail(input.accountId, input.mailData, input.mailBody)
            is SendMailData.Park -> emailRepository.sendParkMail(input.accountId, input.mailData, input.mailBody)
        }
    }
}
