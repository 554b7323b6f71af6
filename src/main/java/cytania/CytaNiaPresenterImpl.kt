/*
 * Sales presenter that keeps only paid subscription sales of period type, and downloads a sale's
 * receipt. downloadReceipt builds the request from the sale's subscription id and its additional
 * info id parsed as a UUID. It runs the request on the io scheduler and shows the file on the main
 * one. A missing or malformed id shows a NoPeriod error instead.
 */
package cytania

import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation
import com.telmerio.cyclocity.vls.domain.sales.SalesException
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import selfcare.sales.SalesPresenterImpl
import app.subscriptions2.PeriodQuery
import java.util.UUID
import javax.inject.Inject

/**
 * Presenter implementation for the subscription proof
 */
class CytaNiaPresenterImpl @Inject constructor(
    private val cytaNiaView: CytaNiaView,
    private val cytaNiaUseCases: CytaNiaUseCases,
    private val schedulers: SchedulerProvider,
    private val accountManager: SessionView
) : SalesPresenterImpl(cytaNiaView, cytaNiaUseCases, schedulers, accountManager), CytaNiaPresenter {

    /**
     * Narrower overrides let view.showReceiptFile and useCases.downloadReceipt be called without
     * casts.
     */
    override val view: CytaNiaView
        get() = cytaNiaView

    override val useCases: CytaNiaUseCases
        get() = cytaNiaUseCases

    override val typeInformation = TypeInformation.PERIOD

    override val statuses = listOf(Status.PAID)

    override val natures = listOf(Sale.Nature.SUBSCRIPTION)

    override fun downloadReceipt(sale: Sale) {
        val subscriptionId = sale.subscriptionId
        // UUID.fromString throws on malformed text such as "abc"; catching it turns that case into
        // null, which leads to the NoPeriod error below.
        val periodId =
            try {
                sale.saleAdditionalInfo?.id?.let { UUID.fromString(it) }
            } catch (e: IllegalArgumentException) {
                null
            }

        if (subscriptionId != null && periodId != null) {
            // The cast throws when sessionId is not a UUID.
            val sessionId = accountManager.sessionId as UUID
            val disposable = useCases.downloadReceipt.execute(PeriodQuery.PeriodInput(sessionId, subscriptionId, periodId))
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe({
                    // The self-care proof is sent only after the receipt file was shown.
                    view.showReceiptFile(it)
                    sendSelfCareProof(sale)
                }, { view.showErrorDialog(it) })

            disposable.addTo(dialogs)
        } else {
            view.showErrorDialog(SalesException.NoPeriod())
        }
    }
}
