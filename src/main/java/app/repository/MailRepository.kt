/*
 * Sends complaint mails for an account, with one method per subject: park, payment transaction,
 * trip and subscription. Each method reads the contract name from AppBehavior and converts the
 * MailBody through EmailMapper into message text and photo attachments. It then calls the one
 * MailApi.sendMail with the complaint type and just the fields that subject needs. The call runs
 * on the network scheduler, and the resulting Completable is wrapped in cache under a key built
 * from contract, account and subject.
 */
package app.repository

import domain.repository.MailRepository as MailDataSource
import app.mail.MailBody as MailBody2
import app.mapper3.EmailMapper
import app.mapper3.InvoiceMapper
import app.remote.api.MailApi
import app.utils.Formatters.DateFormatters as Formatters
import com.telmerio.cyclocity.vls.domain.model.email.ComplaintType
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import io.reactivex.rxjava3.core.Completable
import rxcache.cache
import app.mvp.SchedulerProvider
import app.behavior.AppBehavior
import java.util.UUID
import javax.inject.Inject

class MailRepository @Inject constructor(
        private val behavior: AppBehavior,
        private val api: MailApi,
        private val schedulers: SchedulerProvider
) : MailDataSource {
    /**
     * Both mappers are taken straight from objects rather than injected; EmailMapper also maps the
     * complaint type on every send.
     */
    private val subscriptionMapper: EmailMapper = EmailMapper
    private val mailMapper: InvoiceMapper = InvoiceMapper

    override fun sendParkMail(accountId: UUID, park: SendMailData.Park, mailBody: MailBody2, reload: Boolean): Completable {
        val contractName = behavior.contractName
        val key = "contracts/$contractName/accounts/$accountId/sendMail(park)"
        // The mapped body supplies the message and photos that go out with the park's id, number
        // and name.
        val mail = subscriptionMapper.toMailBody(mailBody)
        return api.sendMail(
                contractName = contractName,
                accountId = accountId,
                complaintType = subscriptionMapper.mapComplaintType(ComplaintType.PARK),
                message = mail.message,
                parkId = park.id,
                parkNumber = park.number,
                parkName = park.name,
                photos = mail.attachments
        ).subscribeOn(schedulers.net).cache(key, reload)
    }

    override fun sendTransactionMail(accountId: UUID, transaction: SendMailData.Transaction, mailBody: MailBody2, reload: Boolean): Completable {
        val contractName = behavior.contractName
        // This key carries a transaction suffix, so transaction mails are cached apart from the
        // other complaint types.
        val key = "contracts/$contractName/accounts/$accountId/sendMail(transaction)"
        val mail = subscriptionMapper.toMailBody(mailBody)
        // Besides message and photos, a payment complaint carries the subscription number,
        // transaction reference and amount. It also sends the creation date, turned into UTC
        // date-time text by Formatters, and the status, converted by InvoiceMapper.
        return api.sendMail(
                contractName = contractName,
                accountId = accountId,
                complaintType = subscriptionMapper.mapComplaintType(ComplaintType.PAYMENT),
                message = mail.message,
                subscriptionNumber = transaction.subscriptionId,
                transactionRef = transaction.id,
                transactionAmount = transaction.amount,
                transactionDate = Formatters.formatDateTimeUtc(transaction.createdDate),
                transactionStatus = mailMapper.toDataStatus(transaction.status),
                photos = mail.attachments
        ).subscribeOn(schedulers.net).cache(key, reload)
    }

    /**
     * A trip complaint names the subscription and the trip number; its key differs from the other
     * subjects only by the trip suffix.
     */
    override fun sendTripMail(accountId: UUID, trip: SendMailData.Trip, mailBody: MailBody2, reload: Boolean): Completable {
        val contractName = behavior.contractName
        val key = "contracts/$contractName/accounts/$accountId/sendMail(trip)"
        val mail = subscriptionMapper.toMailBody(mailBody)
        return api.sendMail(
                contractName = contractName,
                accountId = accountId,
                complaintType = subscriptionMapper.mapComplaintType(ComplaintType.TRIP),
                message = mail.message,
                subscriptionNumber = trip.subscriptionId,
                tripNumber = trip.number,
                photos = mail.attachments
        ).subscribeOn(schedulers.net).cache(key, reload)
    }

    /**
     * The subscription complaint sends only the subscription id alongside the message and photos.
     */
    override fun sendSubscriptionMail(accountId: UUID, subscription: SendMailData.Subscription, mailBody: MailBody2, reload: Boolean): Completable {
        val contractName = behavior.contractName
        val key = "contracts/$contractName/accounts/$accountId/sendMail(subscription)"
        val mail = subscriptionMapper.toMailBody(mailBody)
        return api.sendMail(
                contractName = contractName,
                accountId = accountId,
                complaintType = subscriptionMapper.mapComplaintType(ComplaintType.SUBSCRIPTION),
                message = mail.message,
                subscriptionNumber = subscription.id,
                photos = mail.attachments
        ).subscribeOn(schedulers.net).cache(key, reload)
    }
}
