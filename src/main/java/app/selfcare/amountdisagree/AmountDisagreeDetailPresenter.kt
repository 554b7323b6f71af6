/*
 * Presenter contract for the detail screen: show a sale, then submit a disagreement, with station
 * and end date optional.
 */
package app.selfcare.amountdisagree

import app.mvp.ScreenPresenter
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import java.util.Date
import java.util.UUID

interface AmountDisagreeDetailPresenter : ScreenPresenter {

    fun showSale(sale: Sale)

    fun submitAmountDisagree(tripId: UUID, subscriptionId: UUID, sale: Sale, stationId: Long?, endDate: Date?)
}
