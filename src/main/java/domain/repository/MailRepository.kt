package domain.repository

import app.mail.MailBody as MailBody2
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import java.util.UUID
import io.reactivex.rxjava3.core.Completable

/**
 * Abstraction layer over the mail remote source.
 */
interface MailRepository {

    /**
     * Send an email.
     *
     * @param accountId the [Account] uuid
     * @param subscription subscription data
     * @param mailBody the mail body
     * @param refresh does not use cache if `true`
     *
     * @return a [Completable]
     */
    fun sendSubscriptionMail(
        accountId: UUID,
        subscription: SendMailData.Subscription,
        mailBody: MailBody2,
        refresh: Boolean = true
    ): Completable

    /**
     * Send an email.
     *
     * @param accountId the [Account] uuid
     * @param park parking event data
     * @param mailBody the mail body
     * @param refresh does not use cache if `true`
     *
     * @return a [Completable]
     */
    fun sendParkMail(
        accountId: UUID,
        park: SendMailData.Park,
        mailBody: MailBody2,
        refresh: Boolean = true
    ): Completable

    /**
     * Send an email.
     *
     * @param accountId the [Account] uuid
     * @param transaction transaction data
     * @param mailBody the mail body
     * @param refresh does not use cache if `true`
     *
     * @return a [Completable]
     */
    fun sendTransactionMail(
        accountId: UUID,
        transaction: SendMailData.Transaction,
        mailBody: MailBody2,
        refresh: Boolean = true
    ): Completable

    /**
     * Send an email.
     *
     * @param accountId the [Account] uuid
     * @param trip trip data
     * @param mailBody the mail body
     * @param refresh does not use cache if `true`
     *
     * @return a [Completable]
     */
    fun sendTripMail(
        accountId: UUID,
        trip: SendMailData.Trip,
        mailBody: MailBody2,
        refresh: Boolean = true
    ): Completable
}
