/*
 * Loads the balance and the transaction list for the current session and forwards each stage to
 * the PaymentsView. onStart starts both requests; each one notifies the view when it is
 * subscribed, then passes either the data or the error to the matching view method. Both
 * subscriptions are handed to addDisposable together with one CompositeDisposable, which is
 * cleared when the lifecycle reports ON_STOP.
 */
package com.telmerio.vls.app.payments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import billing.balance.Balance
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import app.extensions.addDisposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.ui.payments.PaymentsPresenterContract
import app.ui.payments.PaymentsUseCases
import app.ui.payments.PaymentsView
import app.invoices.BalanceUseCase
import app.invoices.TransactionsUseCase

import java.util.UUID

import javax.inject.Inject

class PaymentsPresenter @Inject constructor(
  val view: PaymentsView,
  val useCases: PaymentsUseCases,
  private val accountManager: SessionView,
  private val schedulers: SchedulerProvider
) : PaymentsPresenterContract, LifecycleEventObserver {

  /**
   * clear, unlike dispose, leaves the composite usable, so a later onStart can register new
   * subscriptions here.
   */
  val disposables = CompositeDisposable()

  /**
   * dialogs exposes this same composite, not a separate one.
   */
  override val dialogs get() = disposables

  override fun onStop() {
    disposables.clear()
  }

  private fun loadBalance() {
    // The session id must be a UUID; otherwise the cast throws.
    val userID = accountManager.sessionId as UUID
    // doOnSubscribe runs as the subscription starts, so showLoading reaches the view before any
    // balance or error.
    val disposable = useCases.balance.execute(BalanceUseCase.Input(userID))
        .observeOn(schedulers.ioScheduler)
        .doOnSubscribe { onBalanceSubscribed(it) }
        .subscribe(
            { onBalanceLoaded(it) },
            { onBalanceError(it) }
        )
    // Passing the composite that onStop clears lets a stop dispose this request.
    addDisposable(disposable, disposables)
  }

  private fun loadTransactions() {
    val userID = accountManager.sessionId as UUID
      // On subscription the view's hideLoading is called before any list or error arrives.
      val disposabl: Disposable = useCases.transactions
          .execute(TransactionsUseCase.Input(userID, false))
          .observeOn(schedulers.ioScheduler)
          .doOnSubscribe { onTransactionsSubscribed(it) }
          .subscribe(
              { onTransactionsLoaded(it) },
              { onTransactionsError(it) })
      addDisposable(disposabl, disposables)
  }

  /**
   * Only ON_STOP has an effect here; it clears all held subscriptions through onStop.
   */
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_STOP -> onStop()
      else -> {
        // No actions on other lifecycle events
      }
    }
  }

  override fun onStart() {
    loadBalance()
    loadTransactions()
  }

  private fun onBalanceSubscribed(disposable: Disposable) {
    view.showLoading()
  }

  private fun onBalanceLoaded(balance: Balance) {
    view.showDetails(balance)
  }

  private fun onBalanceError(error: Throwable) {
    view.showBalanceError(error)
  }

  private fun onTransactionsSubscribed(disposable: Disposable) {
    view.hideLoading()
  }

  private fun onTransactionsLoaded(payments: List<Transaction>) {
    view.showTransactions(payments)
  }

  private fun onTransactionsError(error: Throwable) {
    view.showTransactionsError(error)
  }
}
