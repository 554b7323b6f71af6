/*
 * Shows one transaction's amount, date, status, sales and offer, loaded through
 * TransactionPresenter by the id of the transaction carried in the starting intent. onCreate sets
 * the layout and binds the presenter; onPrepare reads the intent transaction, sets up the sales
 * list and requests a load. Each showTransaction replaces mTransaction and refreshes the views and
 * menu. The menu offers either a proof download or, for a rejected transaction with a regulation
 * id, the regularize screen, whose OK result triggers a reload.
 */
package com.telmerio.vls.app.payments.transaction

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.vls.app.payments.regularize.RegularizeActivity
import com.telmerio.vls.luxembourg.R
import app.extensions.getTransaction
import app.extensions.putTransaction
import app.extensions.startFaqsActivityForTransaction
import app.util.IntentUtils as FileUtils
import androidx.appcompat.widget.Toolbar
import com.telmerio.vls.databinding.ActivityTransactionDetailBinding
import app.ui.list.DividerDecoration
import app.ui.payments.InvoiceFormatter
import app.ui.payments.SaleAdapter
import app.utils.Formatters
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import javax.inject.Inject

@Suppress("TooManyFunctions")
class TransactionDetailActivity : TransactionInjectableActivity(), TransactionView {

    /**
     * Set from the intent in onPrepare, then replaced by each showTransaction.
     */
    private lateinit var mTransaction: Transaction

    @Inject
    override lateinit var presenter: TransactionPresenter

    /**
     * Assigned in onCreateOptionsMenu, which must run before updateMenuItems reads them, since an
     * unset lateinit throws when read.
     */
    private lateinit var paymentRegularizeMenuItem: MenuItem
    private lateinit var proofPaymentMenuItem: MenuItem

    private lateinit var adapterSales: SaleAdapter

    // The views of activity_transaction_detail, under the names the code uses.
    private val binding get() = ActivityTransactionDetailBinding.bind(findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
    private val recyclerViewSales get() = binding.listViewSales
    private val faqButton get() = binding.reportProblemButton
    private val loadingBar get() = binding.loadingBar
    private val amountText get() = binding.priceTextView
    private val dateText get() = binding.transactionDateTextView
    private val statusText get() = binding.statusTextView
    private val offerText get() = binding.subscriptionOfferTextView
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)

    private fun setupRecyclerView() {
        recyclerViewSales.setHasFixedSize(true)

        recyclerViewSales.addItemDecoration(DividerDecoration(this))

        adapterSales = SaleAdapter()

        recyclerViewSales.adapter = adapterSales

        // mTransaction is read at click time, so the FAQ opens for the latest transaction shown.
        faqButton.setOnClickListener { startFaqsActivityForTransaction(mTransaction) }
    }

    private fun openRegularize() {
        val intent = Intent(this, RegularizeActivity::class.java)
        // Sends the latest transaction shown, not necessarily the one from the intent.
        intent.putTransaction(mTransaction)
        // the request code ties the regularize result back to this screen (onActivityResult)
        startActivityForResult(intent, REGULARIZE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // paid by the regularize screen: the transaction is loaded again, with its new status
        if (requestCode == REGULARIZE_REQUEST && resultCode == RESULT_OK) presenter.loadTransaction(mTransaction.id)
    }

    /**
     * The error goes both to the loading bar and to showError.
     */
    override fun showLoadError(error: Throwable) {
        loadingBar.showException(error)
        showError(error)
    }

    override fun onPrepare(extras: Bundle?) {
        // The cast throws if the intent carries no transaction, so this screen must be started
        // with putTransaction.
        mTransaction = intent.getTransaction() as Transaction

        setupRecyclerView()

        // Nothing is bound from the intent copy; the views fill in only when showTransaction
        // receives a transaction.
        presenter.loadTransaction(mTransaction.id)
    }

    fun bindTransaction(transaction: Transaction) {
        amountText.text = Formatters.DisplayFormatters.formatCurrencyNoZeroes(transaction.amount)
        // When the formatted date starts lowercase, as day names do in some locales (e.g. "mardi,
        // 3. mars"), only its first character is title-cased, giving "Mardi, 3. mars".
        dateText.text = Formatters.DisplayFormatters.formatDateDefault(transaction.createdAt, "EEEE, d. MMMM")
            .replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }

        // Label and colour both come from the status, so they always change together.
        statusText.setText(InvoiceFormatter.statusLabelRes(transaction.status))
        statusText.setTextColor(ContextCompat.getColor(this, InvoiceFormatter.statusColorRes(transaction.status)))
    }

    fun updateMenuItems() {
        // Regularize is offered only for a REJECTED transaction with a regulation id. Every other
        // case, including a null regulationId, shows the proof download, so exactly one item is
        // visible.
        if (mTransaction.regulationId != null && mTransaction.status == Status.REJECTED) {
            proofPaymentMenuItem.isVisible = false
            paymentRegularizeMenuItem.isVisible = true
        } else {
            proofPaymentMenuItem.isVisible = true
            paymentRegularizeMenuItem.isVisible = false
        }
    }

    override fun showSubscriptionOffer(offer: Offer?, subscription: Subscription?) {
        // With a subscription its displayable id is added to the text; a null offer passes a null
        // title into either format string.
        if (subscription != null) {
            offerText.text = getString(
                R.string.payment_offer_subscription_with_kiwi_id,
                offer?.title,
                subscription.displayableId
            )
        } else {
            offerText.text = getString(
                R.string.payment_offer_subscription_without_kiwi_id,
                offer?.title
            )
        }
    }

    /**
     * mTransaction is replaced first, so updateMenuItems, the FAQ button and later menu actions
     * all read the new transaction.
     */
    override fun showTransaction(transaction: Transaction) {
        mTransaction = transaction
        adapterSales.setItems(transaction.sales)
        bindTransaction(transaction)
        updateMenuItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any use of the binding properties, which look up the first child of the
        // content view.
        setContentView(R.layout.activity_transaction_detail)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val headerShadow = ContextCompat.getDrawable(this, R.drawable.toolbar_background)
        supportActionBar?.setBackgroundDrawable(headerShadow)

        // presenter must already be injected here, since reading an unset lateinit throws.
        bindPresenter(presenter, this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_transaction_detail, menu)
        proofPaymentMenuItem = menu.findItem(R.id.proof_payment_download)
        paymentRegularizeMenuItem = menu.findItem(R.id.payment_regularize)
        // Returning true shows the menu; the two items' visibility is changed only by
        // updateMenuItems.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.payment_regularize -> {
                openRegularize()
                true
            }
            R.id.proof_payment_download -> {
                // The proof is requested by the current transaction's id.
                presenter.downloadTransactionProof(mTransaction.id)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun showLoading() {
        loadingBar.showLoading()
    }

    override fun hideLoading() {
        // Hiding switches the bar to its empty state rather than removing it.
        loadingBar.showEmptyState()
    }

    /**
     * Always true here, so login is always required.
     */
    private var loginRequired = true

    override fun requiresLogin(): Boolean = loginRequired

    @Throws(IOException::class)
    override fun saveFile(stream: InputStream, fileName: String) {
        // An IOException from the copy propagates to the caller, as @Throws declares for Java
        // callers.
        FileUtils.copyStreamToFile(this, stream, fileName)
    }

    override fun showErrorDialog(e: Throwable) {
        AndroidUtils.showErrorDialog(this, e)
    }

    companion object {
        /**
         * onActivityResult matches this code to recognize results from the regularize screen.
         */
        private const val REGULARIZE_REQUEST = 10014
    }
}
