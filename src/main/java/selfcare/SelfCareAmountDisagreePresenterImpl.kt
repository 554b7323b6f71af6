/*
 * Drives the amount-disagree screen with RxJava. loadStations fetches open-data stations without
 * refresh and passes them to the view. submitCase checks the trip, subscription and session,
 * builds a SelfCareCreateCaseAmountDisagree and sends it through the self-care case use case. Both
 * chains observe on the io scheduler, and their subscriptions collect in one CompositeDisposable
 * exposed as dialogs, so disposing it cancels pending requests.
 */
package selfcare

import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseAmountDisagree
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.usecase.OpenDataUseCase
import domain.selfcare.SelfCareCaseUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date
import java.util.UUID
import javax.inject.Inject

class SelfCareAmountDisagreePresenterImpl @Inject constructor(
        val view: SelfCareAmountDisagreeView,
        val useCases: SelfCareUseCases,
        private val schedulers: SchedulerProvider,
        private val accountManager: SessionView) : SelfCareAmountDisagreePresenter {

    private val disposables = CompositeDisposable()

    /**
     * Returns the same disposable set, so disposing dialogs also cancels station loads and case
     * submissions.
     */
    override val dialogs : CompositeDisposable
        get() = disposables

    override fun loadStations() {
        // The first destructured component of the output is shown as the station list; doFinally
        // hides progress after success, error or disposal.
        val disposable = useCases.loadOpenData
                .execute(OpenDataUseCase.OpenDataInput(refresh = false, repeat = false))
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe {
                    view.showProgress()
                }
                .doFinally {
                    view.hideProgress()
                }
                .subscribe({ (stations) ->
                    view.showStations(stations)
                }) { err ->
                    view.showError(err)
                }
        disposable.addTo(dialogs)
    }

    override fun submitCase(tripId: UUID?, subscriptionId: UUID?, sale: Sale, stationId: Long?, endDate: Date?) {
        // Both ids are required; if either is missing, an error is shown and nothing is sent.
        if (tripId == null || subscriptionId == null) {
            view.showError(java.lang.Exception("Cant fin trip information"))
            return
        }
        // A null session aborts with Unauthenticated before the case is built; the UUID cast below
        // relies on this check.
        if (accountManager.sessionId == null) {
            view.showError(AccountsException.Unauthenticated())
            return
        }
        val useCase = SelfCareCreateCaseAmountDisagree(
                tripId = tripId,
                subscriptionId = subscriptionId,
                saleId = sale.id,
                endStationId =  stationId,
                endDate = endDate
        )
        val useCaseInput = SelfCareCaseUseCase.Input(accountManager.sessionId as UUID, useCase)
        val disposable = useCases.sendSelfCareUseCase
                .execute(useCaseInput)
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe {
                    view.showCaseLoading()
                }
                .subscribe({ output ->
                    if (output.inError) {
                        view.showSelfCareError()
                    } else {
                        // When the results hold incident_type, its string is mapped to an
                        // IncidentType by enum name; otherwise the view gets the default null
                        // incident type.
                        if (output.results.containsKey("incident_type")) {
                            val incidentType = SelfCareCreateCaseAmountDisagree.IncidentType.valueOf(output.results.getValue("incident_type") as String)
                            view.showSelfCareResult(incidentType)
                        } else {
                            view.showSelfCareResult()
                        }
                    }
                }, {
                    // A stream failure shows the same generic self-care error as an output flagged
                    // inError.
                    view.showSelfCareError()
                })

        disposable.addTo(dialogs)
    }
}
