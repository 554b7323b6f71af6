package domain.repository

import billing.balance.Balance as Balance2
import com.telmerio.cyclocity.vls.domain.model.invoices.Direction
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation
import java.io.InputStream
import java.util.Date
import java.util.UUID
import io.reactivex.rxjava3.core.Observable

/**
 * Abstraction layer over the transactions cache and remote sources.
 */
interface TransactionRepository {

    /**
     * Returns the list of account transactions from the remote or local source.
     *
     * @param accountId the [Account] uuid
     * @param refresh get data from remote server if `true`
     * @param showRegulationId see [Transaction.regulationId]
     *
     * @return the list of transactions
     */
    fun getTransactions(
        accountId: UUID,
        refresh: Boolean = true,
        showRegulationId: Boolean = false
    ): Observable<List<Transaction>>

    /**
     * Return the list of sales
     *
     * @param accountId the [Account] uuid
     * @param refresh does not use the cache if `true`
     * @param infoType see [TypeInformation]
     * @param natures see [Sale.Nature]
     * @param saleDateAfter the date after which sales are returned
     * @param status see [Status]
     * @param direction see [Direction]
     *
     * @return the list of sales
     */
    fun getSales(
        accountId: UUID,
        refresh: Boolean = true,
        infoType: TypeInformation,
        natures: List<Sale.Nature>,
        saleDateAfter: Date?,
        status: List<Status>,
        direction: Direction?
    ): Observable<List<Sale>>

    /**
     * Return the account balance
     *
     * @param accountId the [Account] uuid
     * @param refresh does not use the cache if `true`
     */
    fun getBalance(accountId: UUID, refresh: Boolean = true): Observable<Balance2>

    /**
     * Return a transactions
     *
     * @param accountId the [Account] uuid
     * @param transactionId the [Transaction] uuid
     * @param refresh does not use the cache if `true`
     */
    fun getTransaction(
        accountId: UUID,
        transactionId: UUID,
        refresh: Boolean = true
    ): Observable<Transaction>

    /**
     * Return a transaction's associated invoice
     *
     * @param accountId the [Account] uuid
     * @param transactionId the [Transaction] uuid
     * @param refresh does not use the cache if `true`
     */
    fun getTransactionProof(
        accountId: UUID,
        transactionId: UUID,
        refresh: Boolean = true
    ): Observable<InputStream>
}
