/*
 * Loads data for the amount-disagreement detail screen and sends the dispute as a self-care case.
 * Both calls need a session id. Without one, they report an Unauthenticated error and do nothing
 * else. Each request runs on the IO scheduler and delivers on the main scheduler, with loading
 * shown while it runs. Its subscription goes into the single CompositeDisposable exposed as
 * `dialogs`. Among lifecycle events, only ON_STOP triggers `onStop`.
 */
package com.telmerio.vls.app.selfcare.amountDisagree.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseAmountDisagree
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.selfcare.amountdisagree.AmountDisagreeDetailPresenter
import app.selfcare.amountdisagree.AmountDisagreeDetailView
import app.selfcare.amountdisagree.DetailUseCases
import domain.selfcare.SelfCareCaseUseCase
import subscription.periods.SubscriptionPeriodsUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date
import java.util.UUID
import javax.inject.Inject

class SelfCareAmountDisagreeDetailPresenter @Inject constructor(
    val view: AmountDisagreeDetailView,
    val useCases: DetailUseCases,
    private val accountManager: SessionView,
    private val schedulers: SchedulerProvider
) : AmountDisagreeDetailPresenter, LifecycleEventObserver {

    /**
     * Collects the subscriptions from `showSale` and `submitAmountDisagree`, and is exposed
     * through `dialogs`.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun showSale(sale: Sale) {
        val accountId = accountManager.sessionId
        accountId?.let {

            val input = SubscriptionPeriodsUseCase.SubscriptionsInput(accountId = it)

            useCases.loadSubscriptionsUseCase.execute(input)
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainScheduler)
                .doOnSubscribe {
                    view.showLoading()
                }
                .doFinally {
                    view.hideLoading()
                }
                .subscribe(
                    {
                        // A successful load shows an offer only if one period matches the trip's
                        // subscription. Otherwise the view is left unchanged.
                        showMatchingPeriodItem(sale, it)
                    },
                    {
                        view.showError(it)
                    }
                ).addTo(dialogs)
        } ?: view.showError(AccountsException.Unauthenticated())
    }

    /**
     * Only the trip, subscription, sale id, end station and end date come from the caller. Status,
     * qualification, subtype, resolution and subject are fixed for every case.
     */
    override fun submitAmountDisagree(tripId: UUID, subscriptionId: UUID, sale: Sale, stationId: Long?, endDate: Date?) {
        accountManager.sessionId?.let {

            val createCase = SelfCareCreateCaseAmountDisagree(
                tripId = tripId,
                subscriptionId = subscriptionId,
                saleId = sale.id,
                endStationId = stationId,
                endDate = endDate,
                status = SelfCareCreateCase.Status.SOLVED,
                qualification = SelfCareCreateCase.Qualification.TRIP,
                subType = SelfCareCreateCase.SubType.FACTURATION,
                resolution = SelfCareCreateCase.Resolution.TRIP_BILLING_NO_ANOMALIES,
                subject = SelfCareCreateCase.Subject.INCORRECT_TRIP_AMOUNT
            )

            val input = SelfCareCaseUseCase.Input(accountManager.sessionId as UUID, createCase)

            useCases.sendSelfCareUseCase.execute(input)
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainScheduler)
                .doOnSubscribe {
                    view.showLoading()
                }
                .doFinally {
                    view.hideLoading()
                }
                .subscribe(
                    {
                        // The view reports success only when the response is not flagged in error.
                        view.showSelfCareResult(!it.inError)
                    },
                    {
                        // A failed request is shown as an unsuccessful result rather than through
                        // `showError`, so the fragment still opens its final screen.
                        view.showSelfCareResult(false)
                    },
                ).addTo(dialogs)
        } ?: view.showError(AccountsException.Unauthenticated())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                onStop()
            }
            else -> {
                /* No-op */
            }
        }
    }

    /**
     * Returns silently when the sale carries no Trip. The first period whose subscription id
     * equals the trip's subscription id supplies the offer.
     */
    private fun showMatchingPeriodItem(sale: Sale, subscriptionPeriods: List<PeriodItem>) {
        val trip = (sale.saleAdditionalInfo?.additionalInfos as? Trip) ?: return

        subscriptionPeriods.firstOrNull { trip.subscriptionId == it.subscription.id }?.let {
            view.showOffer(it.offer)
        }
    }

    /**
     * Returns the same instance every time, so whatever clears or disposes `dialogs` affects both
     * requests.
     */
    override val dialogs: CompositeDisposable get() {
        return disposables
    }
}
