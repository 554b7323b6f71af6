/*
 * Screen callbacks for payments: toggling the loading state, separate error reports for balance
 * and for transactions, and display of each successful result.
 */
package app.ui.payments

import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import app.mvp.PresenterOwner
import billing.balance.Balance

interface PaymentsView : PresenterOwner<PaymentsPresenterContract> {

    fun showLoading()

    fun hideLoading()

    fun showBalanceError(error: Throwable)

    fun showTransactionsError(error: Throwable)

    fun showDetails(balance: Balance)

    fun showTransactions(transactions: List<Transaction>)
}
