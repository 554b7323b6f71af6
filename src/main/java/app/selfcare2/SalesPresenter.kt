/*
 * Specializes SalesPresenterImpl for the self-care sales list by fixing its filters: trip sales of
 * consumption nature that are paid, to invoice or to control, dated from six months back.
 */
package app.selfcare2

import app.mvp.SchedulerProvider
import app.mvp.SessionView
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation
import dateutil.plusMonths
import selfcare.sales.SalesPresenterImpl
import selfcare.sales.SalesUseCases
import selfcare.sales.SalesView
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class SalesPresenter @Inject constructor(view: SalesView, useCases: SalesUseCases, schedulers: SchedulerProvider,
                                         accountManager: SessionView) : SalesPresenterImpl(view, useCases, schedulers, accountManager) {

    /**
     * Passes the constructor argument on through the base class's overridable property.
     */
    override val view: SalesView = view

    override val useCases: SalesUseCases = useCases

    /**
     * Evaluated once at construction from the current time, so the start date stays fixed for as
     * long as the presenter exists.
     */
    override val selectedDate: Date = Calendar.getInstance().plusMonths(-6).time


    override val typeInformation: TypeInformation = TypeInformation.TRIP

    override val statuses: List<Status> = listOf(
        Status.PAID,
        Status.TO_INVOICE,
        Status.TO_CONTROL
    )

    override val natures: List<Sale.Nature> = listOf(Sale.Nature.CONSUMPTION)
}
