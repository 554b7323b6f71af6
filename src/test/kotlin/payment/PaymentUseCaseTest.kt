/*
 * Drives the payment use case against a proxy gateway that accepts only regularizeTransaction,
 * checks that the account is its first argument and stores each call's built parameters in sent. A
 * rejected transaction of 12.5 that carries a regulation id yields one request, about that
 * regulation. Without a regulation id, the use case completes with no value and makes no call.
 */
package payment

import app.process.result.ProcessResult
import app.service.ProcessGateway
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.Date
import java.util.UUID

/** Paying a rejected transaction again: a process for its regulation, or nothing without one. */
class PaymentUseCaseTest {

    private val account = UUID.randomUUID()
    private val sent = mutableListOf<Map<String, Any>>()

    private val gateway = Proxy.newProxyInstance(
        ProcessGateway::class.java.classLoader, arrayOf(ProcessGateway::class.java)
    ) { _, method, args ->
        assertEquals("regularizeTransaction", method.name)
        assertEquals(account, args[0])
        // The builder is built with the first type in the enum, so only its parameters matter
        // here, not its type.
        sent += (args[1] as Process.ProcessBuilder).build(Process.Type.values().first()).parameters
        Observable.just(ProcessResult(1, null, false, null, false, null, null, mapOf()))
    } as ProcessGateway

    /**
     * Only the REJECTED status, the amount 12.5 and the regulation id shape what the tests see;
     * the other positional arguments are null, empty or zero.
     */
    private fun rejected(regulationId: UUID?, sales: List<Sale> = emptyList()) = Transaction(UUID.randomUUID(),
        "luxembourg", account, Status.REJECTED, null, 12.5, null, Date(), null, regulationId, null, sales, null, 0, null)

    private fun regularize(transaction: Transaction) = PaymentUseCase.PaymentUseCaseImpl(gateway)
        .execute(PaymentUseCase.Input(account, "CREDIT_REGULARIZATION_MOTIF", transaction))
        .test()

    @Test
    fun aRegulationIsPaidForItsAmount() {
        val regulation = UUID.randomUUID()

        regularize(rejected(regulation)).assertValueCount(1).assertComplete()

        val parameters = sent.single()
        // The regulation's id, not the transaction's own, is what goes out as transactionId.
        assertEquals(regulation, parameters["transactionId"])
        assertEquals("CREDIT_REGULARIZATION_MOTIF", parameters["creditMotif"])
        // 12.5 goes out as the Int 1250, the amount times 100.
        assertEquals(1250, parameters["amount"])
    }

    @Test
    fun withoutARegulationNothingIsSent() {
        regularize(rejected(null)).assertNoValues().assertComplete()

        // Nothing was recorded, so the gateway was never called.
        assertTrue(sent.isEmpty())
    }
}
