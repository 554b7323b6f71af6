/*
 * Drives the transaction detail screen. It loads a transaction, then its offer, then the
 * subscription named by the transaction's first sale, and separately downloads the transaction
 * proof as a PDF. Each request is an RxJava chain that toggles the view's loading state and
 * reports results or errors through TransactionView. All subscriptions go into one
 * CompositeDisposable that is cleared on ON_STOP, so running requests are cancelled when the
 * screen stops. Both requests need the session id from SessionView to be a UUID, otherwise the
 * cast throws before any request starts.
 */
package com.telmerio.vls.app.payments.transaction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import app.extensions.addTo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import timber.log.Timber
import offer.OfferQuery
import offer.SubscriptionQuery
import offer.TransactionDocumentQuery
import offer.TransactionQuery
import java.io.InputStream
import java.util.UUID
import javax.inject.Inject

class TransactionDetailPresenter @Inject constructor(
    val view: TransactionView,
    val useCases: TransactionUseCases,
    private val accountManager: SessionView,
    private val schedulers: SchedulerProvider
) : TransactionPresenter, LifecycleEventObserver {
    /**
     * Holds every running request. clear(), unlike dispose(), leaves the container usable, so new
     * requests can be added after the screen starts again.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Exposes the same container through the presenter contract, so anything added via dialogs is
     * also cancelled in onStop.
     */
    override val dialogs get() = disposables

    override fun onStop() {
        disposables.clear()
    }

    /**
     * Called when the corresponding lifecycle callback occur in the owner.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only start and stop are forwarded, and onStart does nothing, so requests begin only when
        // the view calls loadTransaction or downloadTransactionProof.
        when (event) {
            Lifecycle.Event.ON_START -> this.onStart()
            Lifecycle.Event.ON_STOP -> this.onStop()
            else -> {}
        }
    }

    /**
     * Start a request to download the transaction proof
     *
     * @param transactionId the id of transaction
     */
    override fun downloadTransactionProof(transactionId: UUID) {
        // On success the stream goes to the view to be saved under the transaction id with a .pdf
        // suffix. A failure opens an error dialog, not the load error that loadTransaction uses.
        useCases.getTransactionProof.execute(
                TransactionDocumentQuery.TransactionDocumentInput(accountManager.sessionId as UUID, transactionId)
            )
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { showLoadingOnSubscribe() }
            .doOnTerminate { hideLoadingOnTerminate() }
            .subscribe(
                { stream: InputStream -> saveProofPdf(transactionId, stream) },
                { e: Throwable -> showProofError(e) }
            ).addTo(disposables)
    }

    /**
     * Start a request to load the transaction and the subscription offer
     *
     * @param transactionId the id of transaction
     */
    override fun loadTransaction(transactionId: UUID) {
        // Read once and reused for both the transaction query and the subscription query.
        val accountId = accountManager.sessionId as UUID
        val transactionQuery = TransactionQuery.TransactionInput(accountId, transactionId)

        // showTransaction runs as each transaction arrives, before the offer and subscription
        // lookups, so the view gets the transaction even if a later step fails. A failure at any
        // stage ends in showSubscriptionError. A transaction with no offer id and no sales ends in
        // showSubscriptionOffer(null, null).
        useCases.getTransaction.execute(transactionQuery)
            .observeOn(schedulers.ioScheduler)
            .doOnNext { transaction: Transaction -> showTransaction(transaction) }
            .flatMap { transaction: Transaction -> fetchOfferForTransaction(transaction) }
            .flatMap { pair: Pair<Offer?, Transaction> -> fetchSubscriptionPair(accountId, pair) }
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { showLoadingOnSubscribeTransaction() }
            .doOnTerminate { hideLoadingOnSubscribe() }
            .subscribe(
                { pair: Pair<Offer?, Subscription?> -> showSubscriptionOffer(pair) },
                { e: Throwable -> showSubscriptionError(e) }
            ).addTo(disposables)
    }

    /**
     * Find the subscription ID in a transaction content
     */
    private fun getSubscriptionId(transaction: Transaction): UUID? {
        // Only the first sale is examined. If that sale has no subscription id the result is null,
        // even when a later sale has one.
        val sale = transaction.sales.firstOrNull()
        if (sale == null) {
            Timber.tag("TransactionDetail").d("No sales for transaction ${transaction.id}")
            return null
        } else {
            return sale.subscriptionId
                .also {
                    if (it == null) {
                        Timber.tag("TransactionDetail").d("No subscription ID for sale ${sale.id} of transaction")
                    }
                }
        }
    }


    /**
     * Get offer for a given transaction. If the transaction has no offer ID, then offer will be null
     */
    private fun fetchOfferForTransaction(transaction: Transaction): Observable<Pair<Offer?, Transaction>> {
        // With an offer id, each offer the query emits is paired with the transaction. Without
        // one, a single pair with a null offer is emitted so the chain still continues.
        return transaction.offerId?.let { offerId: Long ->
            val offerQuery = OfferQuery.OfferInput(offerId, false)
            useCases.getOffer.execute(offerQuery)
                .map { offer: Offer ->
                    pairOfferTransaction(
                        transaction,
                        offer
                    )
                }
        } ?: Observable.just(pairOfferTransaction(transaction, null))
    }

    /**
     * Get a subscription from the first sale of the transaction. If no subscription ID is found, then subscription will be null
     */
    private fun fetchSubscriptionPair(
        accountId: UUID,
        pair: Pair<Offer?, Transaction>
    ): Observable<Pair<Offer?, Subscription?>> {
        val offer = pair.first
        val transaction = pair.second
        val subscriptionId = getSubscriptionId(transaction)
        // Mirrors the offer step: a null subscription id yields one pair with a null subscription
        // instead of a request, and the offer found earlier is kept.
        return subscriptionId?.let { id: UUID ->
            useCases.getSubscription.execute(
                SubscriptionQuery.SubscriptionInput(
                    accountId,
                    id,
                    false
                )
            )
                .map { subscription: Subscription ->
                    pairOfferSubscription(
                        offer,
                        subscription
                    )
                }
        } ?: Observable.just(pairOfferSubscription(offer, null))
    }

    private fun showSubscriptionOffer(pair: Pair<Offer?, Subscription?>) {
        val offer = pair.first
        val subscription = pair.second
        view.showSubscriptionOffer(offer, subscription)
    }

    /**
     * Create a pair of offer and transaction
     */
    private fun pairOfferTransaction(transaction: Transaction, offer: Offer?): Pair<Offer?, Transaction> {
        // The offer goes first in the pair even though it is the second parameter.
        return Pair(offer, transaction)
    }

    /**
     * Create a pair of offer and subscription
     */
    private fun pairOfferSubscription(
        offer: Offer?,
        subscription: Subscription?
    ): Pair<Offer?, Subscription?> { // FIXME don't use pair
        return Pair(offer, subscription)
    }

    private fun showLoadingOnSubscribe() {
        view.showLoading()
    }

    private fun showLoadingOnSubscribeTransaction() {
        view.showLoading()
    }

    private fun hideLoadingOnSubscribe() {
        view.hideLoading()
    }

    private fun showSubscriptionError(e: Throwable) {
        // FIXME rename the method to show an error
        view.showLoadError(e)
    }

    private fun hideLoadingOnTerminate() {
        view.hideLoading()
    }

    private fun saveProofPdf(transactionId: UUID, stream: InputStream) {
        // The file name is the UUID's string form plus .pdf, so every download of one transaction
        // uses the same name.
        view.saveFile(stream, "$transactionId.pdf")
    }

    private fun showProofError(e: Throwable) {
        view.showErrorDialog(e)
    }

    private fun showTransaction(transaction: Transaction) {
        view.showTransaction(transaction)
    }

    override fun onStart() {}
}
