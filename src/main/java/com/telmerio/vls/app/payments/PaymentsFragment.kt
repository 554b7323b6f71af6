/*
 * Displays the account balance and a month-grouped list of transactions as the view side of a
 * presenter. The presenter is bound in onCreate and started from onPrepare only while the fragment
 * is not yet prepared. It reports back through showLoading, showDetails and showBalanceError for
 * the balance, and through hideLoading, showTransactions and showTransactionsError for the list. A
 * successful transaction load marks the fragment prepared and an error clears that flag, so the
 * next onPrepare asks for both again.
 */
package com.telmerio.vls.app.payments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import billing.balance.Balance
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.vls.app.payments.transaction.TransactionAdapter
import com.telmerio.vls.app.payments.transaction.TransactionDetailActivity
import com.telmerio.vls.luxembourg.R
import app.behavior.AppBehavior
import dateutil.isInMonthFromToday
import dateutil.isInYearFromToday
import app.extensions.putTransaction
import app.extensions.startNavigationActivity
import com.telmerio.vls.databinding.FragmentPaymentsBinding
import app.ui.list.DividerDecoration
import app.ui.list.ExpandableGroup
import app.ui.list.ExpandableItem
import app.ui.payments.PaymentsPresenterContract
import app.ui.payments.PaymentsView
import app.utils.Formatters
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import viewbinding.applyVisibility

import javax.inject.Inject

class PaymentsFragment : PaymentsFragmentBase(), PaymentsView {

  @Inject
  override lateinit var presenter: PaymentsPresenterContract

  @Inject
  lateinit var behavior: AppBehavior

  private lateinit var adapterTransactions: TransactionAdapter

  // The views of fragment_payments, under the names the code uses.
  private val binding get() = FragmentPaymentsBinding.bind(requireView())
  /**
   * Each accessor binds again from requireView, so it may only be used while the view exists,
   * between onViewCreated and onDestroyView.
   */
  private val credit_amount get() = binding.creditTotal
  private val credit_label get() = binding.creditLabel
  private val credit_layout get() = binding.creditLayout
  private val due_amount get() = binding.dueTotal
  private val due_layout get() = binding.dueLayout
  private val loadingBar get() = binding.loadingBar
  private val transactionsLoadingBar get() = binding.transactionsLoadingBar
  private val transactions_list get() = binding.transactionsList
  private val trips_button get() = requireView().findViewById<View>(R.id.trips_button)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The adapter is built before the presenter is bound, so results reaching showTransactions
    // always find the lateinit field set.
    initAdapters()

    bindPresenter(presenter, this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initViews()
  }

  override fun onPrepare(extras: Bundle?) {
    super.onPrepare(extras)
    // isPrepared is true only after a successful transaction load, so a prepared fragment skips
    // reloading and a failed one retries here.
    if (!isPrepared()) {
      presenter.onStart()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_payments, container, false)
  }

  override fun showDetails(balance: Balance) {
    // the due amount is also shown whenever there is no credit
      val debited = balance.credit > 0.0
      // With credit 12.5 and due 0 only the credit row shows; with credit 0 and due 0 only the due
      // row shows, with a formatted zero; with credit 0 and due 3 only the due row shows.
      val filledIn = balance.due > 0.0 || !debited
      if (debited) {
          credit_amount
              .text = Formatters.DisplayFormatters.formatCurrency(balance.credit)
          credit_label
              .text = getString(R.string.payment_long_term_credit, behavior.contract.name)
      }
      if (filledIn) {
          due_amount
              .text = Formatters.DisplayFormatters.formatCurrency(balance.due)
      }
      credit_layout.applyVisibility(debited)
    due_layout
        .applyVisibility(filledIn)
    loadingBar
        .showEmptyState()
    }

  override fun showBalanceError(error: Throwable) {
    AndroidUtils.showErrorDialog(requireContext(), error)
    loadingBar
        .showException(error)
  }

  override fun showLoading() {
    loadingBar
        .showLoading()
  }

  override fun showTransactions(payments: List<Transaction>) {
    adapterTransactions.setItems(payments)
    setPrepared(true)
    transactionsLoadingBar
        ?.showEmptyState()
  }

  override fun showTransactionsError(error: Throwable) {

    setPrepared(false)
    transactionsLoadingBar
        .showException(error)
  }

  /**
   * The presenter calls this when the transactions request is subscribed, and it puts the
   * transactions bar into its loading state.
   */
  override fun hideLoading() {
    transactionsLoadingBar
        .showLoading()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Sets up the adapter that displays the transactions
   */
  private fun initAdapters() {
    adapterTransactions = TransactionAdapter().apply {
        // order from most recent to oldest
       (0 until 12).forEach { addSectionSpec(MonthSection(it)) }

      // A tapped transaction is packed into the intent with putTransaction and opened in
      // TransactionDetailActivity.
      setItemClickListener { _, item, _ ->
        val intent = Intent(requireBaseActivity(), TransactionDetailActivity::class.java)
        intent.putTransaction(item)
        startActivity(intent)
      }
    }
  }

  private fun initViews() {
      transactions_list.apply {
          setHasFixedSize(true)
          addItemDecoration(DividerDecoration(requireBaseActivity()))
      }.adapter = adapterTransactions

      // context is null when the fragment is detached, and then the click does nothing.
      trips_button.setOnClickListener { context?.startNavigationActivity(R.id.nav_trips) }
  }

  /**
   * Separate the payments into months.
   *
   * @param monthsAgo how many months ago from the current month.
   * E.g. 0 is current month, 1 is previous month etc.
   */
  class MonthSection(private val monthsAgo: Int): ExpandableGroup<Transaction>() {

    /**
     * The label drops the year for dates in the current year; seen in January, a transaction from
     * December of last year shows month and year.
     */
    override fun createItem(item: Transaction): ExpandableItem {
      return ExpandableItem(monthsAgo + 30, when {
          item.createdAt.isInYearFromToday(0) -> Formatters.DisplayFormatters.formatDateDefault(item.createdAt, "MMMM")
          else -> Formatters.DisplayFormatters.formatDateDefault(item.createdAt, "MMMM yyyy")
      })
    }

    /**
     * A section takes transactions created in the month lying monthsAgo months before the current
     * one; for example, monthsAgo 2 in May matches March.
     */
    override fun matches(item: Transaction): Boolean {
      return item.createdAt.isInMonthFromToday(-monthsAgo)
    }
  }
}
