/*
 * Presenter operations for the amount-disagree self-care screen: loading the station list and
 * submitting a case about a sale.
 */
package selfcare

import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import app.mvp.ScreenPresenter
import java.util.Date
import java.util.UUID

interface SelfCareAmountDisagreePresenter : ScreenPresenter {

    fun loadStations()
    fun submitCase(tripId: UUID?, subscriptionId: UUID?, sale: Sale, stationId: Long?, endDate: Date?)

}
