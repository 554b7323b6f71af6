/*
 * Adds to the sales presenter a callback for a selected sale.
 */
package paymentproof

import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import selfcare.sales.SalesPresenter

interface PaymentProofPresenter: SalesPresenter {

    fun onSaleSelected(sale: Sale)
}
