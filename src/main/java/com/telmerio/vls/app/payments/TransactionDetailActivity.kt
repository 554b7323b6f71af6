/*
 * Shows one payment transaction. The transaction passed in the intent is fetched again from the
 * invoices repository, and then its offer and its subscription are looked up in turn to build the
 * offer line. The fetched transaction replaces the stored one and drives the sales list, price,
 * date, status and which of two menu actions is visible. The menu either opens the regularize
 * screen for a rejected transaction or downloads a payment proof and opens it in the document
 * viewer. initData must set the transaction and the adapter before loading starts, because the
 * load callbacks read both.
 */
package com.telmerio.vls.app.payments

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.cyclocity.vls.common.api.model.offers.Offer
import com.telmerio.cyclocity.vls.common.api.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.common.api.repository.OffersRepository
import com.telmerio.cyclocity.vls.common.api.repository.SubscriptionsRepository
import com.telmerio.cyclocity.vls.common.util.format.DateFormats
import com.telmerio.cyclocity.vls.common.util.format.display.Formatters
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SeparatorItemDecoration
import com.telmerio.cyclocity.vls.core.widget.LoadingBar
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.invoices.TransactionStatus
import com.telmerio.cyclocity.vls.domain.repository.InvoicesRepository
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.documents.DocumentViewer
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.util.ActivityNavigator
import com.telmerio.vls.util.Disposables
import com.telmerio.vls.util.IntentExtras
import com.telmerio.vls.widget.Toolbar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject

class TransactionDetailActivity : BaseActivity(enableBackButton = true) {

    @Inject lateinit var offersRepository: OffersRepository
    @Inject lateinit var subscriptionsRepository: SubscriptionsRepository
    @Inject lateinit var invoicesRepository: InvoicesRepository

    /**
     * Both menu items are lateinit and are assigned only in onCreateOptionsMenu, so
     * updateMenuItems relies on the menu having been created by the time a load result arrives.
     */
    private lateinit var paymentRegularizeMenuItem: MenuItem
    private lateinit var proofPaymentMenuItem: MenuItem
    private lateinit var adapterSales: SalesAdapter
    /**
     * Holds the transaction from the intent until the fetch replaces it with the server copy. The
     * transaction button, regularize and proof download all read whichever value is current.
     */
    private lateinit var mTransaction: Transaction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_detail)

        // The layout's toolbar becomes the support action bar, so the supportActionBar calls below
        // act on it and the menu inflated later appears in it.
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.u(true)
        val myDrawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.toolbar_background)
        supportActionBar?.r(myDrawable)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_transaction_detail, menu)
        proofPaymentMenuItem = menu.findItem(R.id.proof_payment_download)
        paymentRegularizeMenuItem = menu.findItem(R.id.payment_regularize)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each handled branch returns true from the function itself, so only unknown ids reach the
        // superclass.
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.payment_regularize -> {
                openRegularize()
                return true
            }
            R.id.proof_payment_download -> {
                downloadProof()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This has to come first, because loadTransaction reads the id and the button listener set
        // up in setupSalesList reads this field.
        mTransaction = IntentExtras.getTransaction(intent) as Transaction
        // This creates adapterSales, which the load callback fills, so calling loadTransaction
        // before it would reach an uninitialized lateinit adapter.
        setupSalesList()
        loadTransaction()
    }

    private fun showOfferText(offer: Offer?, subscription: Subscription?) {
        // The subscription picks the string. With one, its kiwiId fills a second placeholder;
        // without one, only the offer name is used, and that name is null when no offer was
        // loaded.
        if (subscription != null) {
            findViewById<TextView>(ViewIds.subscriptionOfferTextView).text =
                getString(R.string.payment_offer_subscription_with_kiwi_id, offer?.name, subscription.kiwiId)
        } else {
            findViewById<TextView>(ViewIds.subscriptionOfferTextView).text =
                getString(R.string.payment_offer_subscription_without_kiwi_id, offer?.name)
        }
    }

    private fun showTransactionInfo(transaction: Transaction) {
        findViewById<TextView>(ViewIds.priceTextView).text = Formatters.formatPrice(transaction.amount)
        findViewById<TextView>(ViewIds.transactionDateTextView).text =
            org.apache.commons.lang3.c.a.a(Formatters.formatDate(transaction.date, DateFormats.Full.pattern()))
        // The label and the text colour are both looked up from the status through
        // TransactionStatusFormatter.
        findViewById<TextView>(ViewIds.statusTextView).text =
            TransactionStatusFormatter.getLabel(transaction.status)
        findViewById<TextView>(ViewIds.statusTextView).setTextColor(
            ContextCompat.d(this, TransactionStatusFormatter.getColorRes(transaction.status))
        )
    }

    private fun getSubscriptionId(transaction: Transaction): UUID? {
        // A transaction with no sale found here returns null after a warning, and so does a sale
        // with no subscription id; in both cases the caller skips the subscription request.
        val sale = kotlin.x.l_2.T(transaction.sales)
        if (sale == null) {
            Log.w("TransactionDetail", "No sales for transaction ${transaction.id}")
            return null
        }
        val subscriptionId = sale.subscriptionId
        if (subscriptionId == null) {
            Log.w("TransactionDetail", "No subscription ID for sale ${sale.id} of transaction")
        }
        return subscriptionId
    }

    private fun setupSalesList() {
        findViewById<RecyclerView>(ViewIds.listViewSales).setHasFixedSize(true)
        findViewById<RecyclerView>(ViewIds.listViewSales)
                .h(
                        SeparatorItemDecoration(this))
        adapterSales = SalesAdapter()
        findViewById<RecyclerView>(ViewIds.listViewSales).adapter = adapterSales
        findViewById<ImageButton>(ViewIds.transactionButton).setOnClickListener {
            ActivityNavigator.startForTransaction(this, mTransaction) }
    }

    private fun loadTransaction() {
        // The token is read once and reused for the transaction request and the subscription
        // request.
        val token = getToken()
        val transactionId = mTransaction.id

        val disposable = invoicesRepository.getTransaction(token, transactionId)
            .g0(AndroidSchedulers.mainThread())
            .E {
                // Replacing the stored transaction means later menu actions and the transaction
                // button use the server copy, not the one from the intent.
                mTransaction = it
                adapterSales.setItems(it.sales)
                showTransactionInfo(it)
                // Menu visibility follows the fetched status and rejection reason.
                updateMenuItems()
            }
            .n {
                // Without an offerId, no offer request is made. Pair(null, transaction) keeps the
                // same shape, so the next step can destructure it either way.
                val offerId = it.offerId
                if (offerId != null) {
                    offersRepository.getOffer(offerId, false)
                        .d0 { offer -> Pair(offer, it) }

                } else {
                    Observable.just(Pair(null, it))
                }
            }.n { (offer, transaction) ->
                val subscriptionId = getSubscriptionId(transaction)
                // This repeats the same pattern. The offer from the previous step is carried
                // along, and the final pair is (offer, subscription), either of which may be null
                // when showOfferText runs.
                if (subscriptionId != null) {
                    subscriptionsRepository.getSubscription(
                        token,
                        subscriptionId, false).d0 { subscription -> Pair(offer, subscription) }
                } else {
                    Observable.just(Pair(offer, null))
                }
            }
            .g0(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                findViewById<LoadingBar>(ViewIds.loadingBar).show()
            }
            .G {
                findViewById<LoadingBar>(ViewIds.loadingBar).hide()
            }
            .subscribe(
                { (offer, subscription) ->
                    showOfferText(offer, subscription) },
                { e ->
                    findViewById<LoadingBar>(ViewIds.loadingBar).showError(e)
                    // On failure the loading bar shows the error and a dialog opens, and the offer
                    // text is left as it was.
                    showErrorDialog(e)
                }
            )
        // Registering with the activity scope's disposables ties this request to that scope.
        Disposables.addTo(disposable, getActivityScope().getDisposables())
    }

    private fun updateMenuItems() {
        // Regularize shows only when the status is REJECTED and a rejection reason exists. For
        // example, REJECTED with a null reason still shows the proof download. Exactly one of the
        // two items is visible after this runs.
        if( (mTransaction.rejectionReason != null) && (mTransaction.status == TransactionStatus.REJECTED)){
            proofPaymentMenuItem.isVisible = false
            paymentRegularizeMenuItem.isVisible = true
        } else {
            proofPaymentMenuItem.isVisible = true
            paymentRegularizeMenuItem.isVisible = false
        }
    }

    private fun openRegularize() {
        val intent = Intent(this, RegularizeActivity::class.java)
        IntentExtras.putTransaction(intent, mTransaction)
        // The current transaction, which may already be the fetched copy, travels in the intent,
        // and 10014 is passed as the request code.
        startActivityForResult(intent, 10014)
    }

    private fun downloadProof() {
        val token = getToken()
        // This uses the current transaction's id and hands the proof result to
        // DocumentViewer.open. Unlike loadTransaction, a failure here only shows the dialog and
        // does not put the error on the loading bar.
        val disposable = invoicesRepository.getTransactionProof(token, mTransaction.id)
            .g0(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                findViewById<LoadingBar>(ViewIds.loadingBar).show()
            }
            .G {
                findViewById<LoadingBar>(ViewIds.loadingBar).hide()
            }
            .subscribe({
            DocumentViewer.open(this, it)
        }) { showErrorDialog(it) }
        Disposables.addTo(disposable, getActivityScope().getDisposables())
    }
}
