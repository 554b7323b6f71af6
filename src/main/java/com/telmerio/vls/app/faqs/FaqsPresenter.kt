/*
 * Loads the FAQ list for an optional trip, transaction or park and handles the contact actions of
 * the FAQ screen. The optional objects passed at construction decide both the FAQ query and which
 * mail draft is built. Contact numbers and chat come from the app behavior's contract details.
 * onStart starts the load, and its subscription is kept in the CompositeDisposable exposed as
 * dialogs.
 */
package com.telmerio.vls.app.faqs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.extensions.addTo
import app.faq.FaqInteractor
import app.mvp.SchedulerProvider
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.park.Park
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.telmerio.vls.app.faqs.FaqsMailDataMapper as MailDataFactory
import ia.details
import javax.inject.Inject

class FaqsPresenter @Inject constructor(
    val view: FaqsView,
    val useCases: FaqsUseCases,
    private val schedulers: SchedulerProvider,
    private val trip: Trip?,
    private val transaction: Transaction?,
    private val park: Park?,
    private val periodItem: PeriodItem?,
    private val badge: Badge?,
    private val startStation: String?,
    private val endStation: String?,
    private val behavior: AppBehavior,
) : FaqsPresenterContract, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    override val dialogs: CompositeDisposable get() = disposables

    private fun showFaqsList(items: List<Faq>) {
        view.showFaqs(items)
        view.hideLoading()
    }

    private fun showFaqsLoading() {
        view.showLoading()
    }

    /**
     * periodItem and badge are not part of the query; they only affect the mail draft.
     */
    fun loadFaqs() {
        val input = FaqInteractor.Input(trip, transaction, park)
        // Loading is shown on subscribe and hidden only in showFaqsList; on error the view gets
        // showErrorMessage instead.
        useCases.loadFaqsData.execute(input)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { showFaqsLoading() }
            .subscribe(::showFaqsList) { e -> view.showErrorMessage(e) }
            .addTo(dialogs)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only ON_STOP is forwarded; the load is started by onStart, which the fragment calls
            // from onPrepare.
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    /**
     * Bind mail data
     */
    override fun onMailClicked() {
        // The first non-null source wins, in the order period, trip, transaction, park. For
        // example, with both a trip and a park, the trip mail is built; with none, null reaches
        // the view.
        val email = when {
            periodItem != null -> {
                MailDataFactory.toMailSubscription(periodItem, badge)
            }
            trip != null -> {
                MailDataFactory.toMailTrip(trip, startStation, endStation)
            }
            transaction != null -> {
                MailDataFactory.toMailTransaction(transaction)
            }
            park != null -> {
                MailDataFactory.toMailPark(park)
            }
            else -> null
        }
        view.showSendMail(email)
    }

    override fun onCallHandicapClicked() {
        // A missing number does nothing, which matches the fragment hiding that button.
        behavior.contract.details().handicapPhone()?.let { view.dialHandicapNumber(it) }
    }

    override fun onCallClicked() {
        behavior.contract.details().phone()?.let { view.dialNumber(it) }
    }

    override fun onStart() {
        loadFaqs()
    }

    override fun onChatClicked() {
        view.startChat()
    }
}
