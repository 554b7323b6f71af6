/*
 * Narrows the inherited sales handling to paid trip debits and downloads a chosen sale's proof.
 * onSaleSelected queries the document for the sale's transaction under the current session, shows
 * loading on subscribe and hides it on success or error, then has the view save the stream as
 * <transactionId>.pdf and sends the self-care proof. A sale without a transaction id gets a
 * NoTransactionId error dialog instead.
 */
package paymentproof

import com.telmerio.cyclocity.vls.domain.model.invoices.Direction
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation
import com.telmerio.cyclocity.vls.domain.sales.SalesException
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import io.reactivex.rxjava3.disposables.Disposable
import offer.TransactionDocumentQuery
import selfcare.sales.SalesPresenterImpl
import java.io.InputStream
import java.util.UUID
import javax.inject.Inject

class SelfCarePaymentProofPresenter @Inject constructor(
        override val view: PaymentProofView,
        override val useCases: PaymentProofUseCases,
        private val schedulers: SchedulerProvider,
        private val accountManager: SessionView
) : SalesPresenterImpl(view, useCases, schedulers, accountManager), PaymentProofPresenter {

    /**
     * With typeInformation and statuses, sets which sales the inherited presenter handles.
     */
    override val direction: Direction = Direction.DEBIT

    override val typeInformation: TypeInformation = TypeInformation.TRIP

    override val statuses: List<Status> = listOf(Status.PAID)

    override fun onSaleSelected(sale: Sale) {
        // The subscription is collected into the inherited dialogs container; casting sessionId to
        // UUID fails when it is null or another type.
        sale.transactionId?.also { transactionId ->
            useCases.transactionProofUseCase.execute(TransactionDocumentQuery.TransactionDocumentInput(accountManager.sessionId as UUID, transactionId))
                    .observeOn(schedulers.ioScheduler)
                    .doOnSubscribe { showLoadingOnStart(it) }
                    .doOnTerminate { hideLoading() }
                    .subscribe({ onProofDownloaded(transactionId, sale, it) }, { showProofError(it) })
                    .also { it.addTo(dialogs) }
        } ?: run {
            view.showErrorDialog(SalesException.NoTransactionId())
        }
    }

    private fun showLoadingOnStart(disposable: Disposable) {
        view.showLoading()
    }

    private fun hideLoading() {
        view.hideLoading()
    }

    private fun onProofDownloaded(transactionId: UUID, sale: Sale, inputStream: InputStream) {
        // Saving runs before the self-care send, so a throw here skips sendSelfCareProof.
        view.saveProofFile(inputStream, "$transactionId.pdf")
        sendSelfCareProof(sale)
    }

    private fun showProofError(e: Throwable) {
        view.showErrorDialog(e)
    }
}
