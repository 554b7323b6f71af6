/*
 * Fetches invoice data for the current contract from the invoice API: transaction lists, single
 * transactions, filtered sales and the account balance. Each response is mapped to domain models,
 * and the request is subscribed on the network scheduler. Every method except the proof download
 * builds a selector string from its arguments. It passes that selector, the network Observable and
 * the refresh flag to CachedRequests.cacheObservable, so the selector serves as the cache key. The
 * bill download is returned as a raw byte stream without passing through the cache.
 */
package app.repository

import app.mapper3.InvoiceMapper
import app.mvp.SchedulerProvider
import app.remote.api.InvoiceApi
import app.behavior.AppBehavior
import billing.balance.Balance as Balance2
import com.telmerio.cyclocity.vls.domain.model.invoices.Direction
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation
import domain.repository.TransactionRepository
import io.reactivex.rxjava3.core.Observable
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import rxcache.CachedRequests

class CityConfigStore @Inject constructor(
    private val behavior: AppBehavior,
    private val api: InvoiceApi,
    private val schedulers: SchedulerProvider
) : TransactionRepository {

    private val mapper = InvoiceMapper

    override fun getTransactions(accountId: UUID, refresh: Boolean, showRegulationId: Boolean): Observable<List<Transaction>> {
        // Shares its prefix with the single-transaction key in getTransaction, which appends the
        // transaction id.
        val selector = "InvoicesService/get/$accountId"

        val network =
            api.getTransactions(behavior.contractName, accountId, showRegulationId)
                .map { mapper.toDomainTransactions(it) }
                .subscribeOn(schedulers.net)
        return CachedRequests.cacheObservable(network, selector, refresh)
    }

    override fun getSales(
        accountId: UUID,
        refresh: Boolean,
        infoType: TypeInformation,
        natures: List<Sale.Nature>,
        saleDateAfter: Date?,
        status: List<Status>,
        direction: Direction?
    ): Observable<List<Sale>> {
        // Every filter is part of the key, so calls that differ in any filter get separate cache
        // entries. A null date or direction is written as "null", and an empty list leaves an
        // empty segment between slashes.
        val selector = "InvoicesService/getSales/$accountId/${infoType.name}/${natures.joinToString(",") { it.name }}/${saleDateAfter?.time}/${status.joinToString(",") { it.name }}/${direction?.name}"

        // The local name shadows the injected field, but inside its own initializer `api` still
        // resolves to the field. The date is sent as local wall-clock time in
        // "yyyy-MM-dd'T'HH:mm:ss" form, with no zone suffix.
        val api = api.getSales(
            behavior.contractName,
            accountId,
            infoType.name,
            natures.map { it.name },
            saleDateAfter?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(it) },
            status.map { it.name },
            direction?.name
        )
            .map { mapper.toDomainSaleList(it) }
            .subscribeOn(schedulers.net)

        return CachedRequests.cacheObservable(api, selector, refresh)
    }

    override fun getBalance(accountId: UUID, refresh: Boolean): Observable<Balance2> {
        val selector = "InvoicesService/getBalance/$accountId"

        val call =
            api.getBalance(behavior.contractName, accountId)
                .map { mapper.toDomainBalance(it) }
                .subscribeOn(schedulers.net)

        return CachedRequests.cacheObservable(call, selector, refresh)
    }

    override fun getTransaction(accountId: UUID, transactionId: UUID, refresh: Boolean): Observable<Transaction> {
        val selector = "InvoicesService/get/$accountId/$transactionId"

        val call =
            api.getTransaction(behavior.contractName, accountId, transactionId)
                .map { mapper.toDomainTransaction(it)!! }
                .subscribeOn(schedulers.net)

        return CachedRequests.cacheObservable(call, selector, refresh)
    }

    /**
     * Not routed through CachedRequests, so no selector is built. The OkHttp body is exposed as a
     * stream for the caller to read and close.
     */
    override fun getTransactionProof(accountId: UUID, transactionId: UUID, refresh: Boolean): Observable<InputStream> =
        api.getTransactionBill(behavior.contractName, accountId, transactionId)
            .map { it.byteStream() }
            .subscribeOn(schedulers.net)
}
