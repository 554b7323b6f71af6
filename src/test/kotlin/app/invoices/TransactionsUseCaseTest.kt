/*
 * Runs TransactionsUseCaseImpl against two reflection proxies. One is a TransactionRepository
 * returning three transactions for one account; the other is an OfferService returning offers 1
 * and 2. The result must drop the TO_INVOICE transaction and keep the others in order. Each kept
 * transaction carries the offer whose id matches its offerId.
 */
package app.invoices

import app.service.OfferService
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.RenewalConfig
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import domain.repository.TransactionRepository
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.Date
import java.util.UUID

/** The payments list: transactions not yet invoiced stay out, the others carry their offer. */
class TransactionsUseCaseTest {

    private val account = UUID.randomUUID()

    /**
     * Only status and offerId vary; the amount of 12.5, the account and the empty lists are the
     * same for every transaction.
     */
    private fun transaction(status: Status, offerId: Long?) = Transaction(UUID.randomUUID(), "luxembourg", account,
        status, null, 12.5, null, Date(), null, null, offerId, emptyList(), null, 0, null)

    private fun offer(id: Long) = Offer(id, "Offer $id", null, null, 10.0, null, null, null, emptyList(), false,
        emptyList(), null, emptyList(), RenewalConfig(false, false, false, false, 0, emptyList(), emptyList()),
        0, null, null, null, null)

    /**
     * Creates an instance of interface T whose every call goes to answer with the method name and
     * its arguments, or an empty array when there are none. A method name the test does not expect
     * fails inside answer's own asserts.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: arrayOf())
        } as T

    @Test
    fun notInvoicedTransactionsAreLeftOutAndTheOthersGetTheirOffer() {
        val paid = transaction(Status.PAID, 1L)
        val toInvoice = transaction(Status.TO_INVOICE, 1L)
        // offerId 9 matches neither offer, so the rejected transaction comes back with a null
        // offer.
        val rejected = transaction(Status.REJECTED, 9L)
        val repository = fake<TransactionRepository> { name, args ->
            assertEquals("getTransactions", name)
            // The account passed in Input must reach the repository as the first argument.
            assertEquals(account, args[0])
            Observable.just(listOf(paid, toInvoice, rejected))
        }
        val offers = fake<OfferService> { name, _ ->
            assertEquals("getOffers", name)
            Observable.just(listOf(offer(1L), offer(2L)))
        }

        val result = TransactionsUseCase.TransactionsUseCaseImpl(repository, offers)
            .execute(TransactionsUseCase.Input(account, false))
            .blockingFirst()

        assertEquals(listOf(paid, rejected), result)
        assertEquals("Offer 1", result[0].offer!!.title)
        assertNull(result[1].offer)
    }
}
