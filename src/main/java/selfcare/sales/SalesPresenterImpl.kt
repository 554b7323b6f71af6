/*
 * Loads the session's sales through the list use case and hands them to the view newest first. It
 * also turns a sale's additional info into a self-care case and sends it through the case use
 * case. Both requests show loading while they run, and both subscriptions join one
 * CompositeDisposable, which is also exposed as dialogs. Load failures go to showError; send
 * failures and error results go to showErrorDialog.
 */
package selfcare.sales

import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCasePaymentProof
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseCytaNia
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.invoices.Direction
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation
import com.telmerio.cyclocity.vls.domain.sales.SalesException

import app.extensions.addTo
import app.invoice.SaleListUseCase
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.process.result.ProcessResult as ProcessResult2
import domain.selfcare.SelfCareCaseUseCase

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.Date
import java.util.UUID

open class SalesPresenterImpl(
        open val view: SalesView,
        open val useCases: SalesUseCases,
        private val schedulers: SchedulerProvider,
        private val accountManager: SessionView
) : SalesPresenter {
    /**
     * These request filters are read in onStart; subclasses override them to narrow the list.
     */
    protected open val statuses: List<Status> = emptyList()
    protected open val selectedDate: Date? = null
    protected open val direction: Direction? = null
    protected open val natures: List<Sale.Nature> = emptyList()
    protected open val typeInformation: TypeInformation = TypeInformation.OTHER

    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * This is the same object as disposables, so clearing dialogs also cancels pending loads and
     * sends.
     */
    override val dialogs: CompositeDisposable
        get() = disposables

    override fun onStart() {
        // doFinally hides loading after success, error or disposal.
        useCases.loadSalesUseCase
                .execute(SaleListUseCase.SaleListInput(
                        accountManager.sessionId as UUID,
                        typeInformation,
                        natures,
                        selectedDate,
                        statuses,
                        direction
                ))
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { onLoadStarted() }
                .doFinally { onLoadFinished() }
                .subscribe(::onSalesLoaded, view::showError)
                .addTo(disposables)
    }

    private fun onLoadStarted() {
        view.showLoading()
    }

    private fun onLoadFinished() {
        view.hideLoading()
    }

    private fun onSalesLoaded(sales: List<Sale>) {
        // Newest sales first
        val sortedSales = sales.sortedWith(Comparator { o1, o2 -> compareValues(o2.saleDate, o1.saleDate) })
        view.showSales(sortedSales)
    }

    /**
     * A Trip becomes a payment-proof case keyed by the trip id and the sale's subscription id; a
     * SubscriptionPeriod becomes a case carrying its offer name and validity range; other or
     * missing info yields null.
     */
    open fun sendSelfCareProof(sale: Sale) {
        val sccc = when (val info = sale.saleAdditionalInfo?.additionalInfos) {
            is Trip -> SelfCareCreateCasePaymentProof(
                    trip = info.id,
                    subscription = sale.subscriptionId,
                    startStation = info.endStation
            )
            is SubscriptionPeriod -> SelfCareCreateCaseCytaNia(
                    subscription = info.subscriptionId,
                    currentOffer = info.offerName,
                    subscriptionStartDate = info.validityStart,
                    subscriptionEndDate = info.validityEnd
            )
            else -> null
        }

        // Without a case, no request is made and BadAdditionalInfos goes straight to the error
        // dialog.
        if (sccc != null) {
            useCases.sendCaseUseCase
                    .execute(SelfCareCaseUseCase.Input(
                            accountManager.sessionId as UUID,
                            sccc
                    ))
                    .observeOn(schedulers.ioScheduler)
                    .doOnSubscribe { onSendStarted() }
                    .doOnTerminate { onSendFinished() }
                    .subscribe(::handleSelfCareResult) { onSendError(it) }
                    .addTo(disposables)
        } else {
            onSendError(SalesException.BadAdditionalInfos())
        }
    }

    private fun onSendError(it: Throwable) {
        view.showErrorDialog(it)
    }

    private fun onSendStarted() {
        view.showLoading()
    }

    private fun onSendFinished() {
        view.hideLoading()
    }

    /**
     * Success is silent; an error result wraps errorCode in an Error for the dialog.
     */
    private fun handleSelfCareResult(result: ProcessResult2) {
        if (result.inError) {
            view.showErrorDialog(Error(result.errorCode))
        }
    }
}
