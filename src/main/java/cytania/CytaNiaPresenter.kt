/*
 * Adds the download of one sale's receipt to the sales presenter contract.
 */
package cytania

import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import selfcare.sales.SalesPresenter

interface CytaNiaPresenter : SalesPresenter {
    fun downloadReceipt(sale: Sale)
}
