/*
 * Callbacks the sales presenter drives: loading toggles, the sorted list, showError for load
 * failures and showErrorDialog for send failures.
 */
package selfcare.sales

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale

interface SalesView : PresenterOwner<SalesPresenter> {
    fun showLoading()
    fun hideLoading()
    fun showSales(saleList: List<Sale>)
    fun showErrorDialog(throwable: Throwable)
    fun showError(throwable: Throwable)
}
