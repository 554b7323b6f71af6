package com.telmerio.vls.app.subscribe.step.offer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.subscribe.tracking.SubscriptionPaymentUseCase.SubscriptionPaymentInput
import dateutil.compareToCalendar
import dateutil.compareToDate
import dateutil.plusDays
import dateutil.setMillisecond
import dateutil.setSecond
import model.offer.PackageInfo as PackageInfo2
import alvelio.AlveLio
import subscribe.offer.OfferStepDataProvider
import subscribe.offer.OfferStepPresenterContract
import subscribe.offer.OfferStepView
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * This class represents the data that should be shown
 * on the screen and interactions that should be performed.
 */
class OfferStepPresenter @Inject constructor(
    val view: OfferStepView,
    val useCases: OfferStepDataProvider,
    val userChoices: AlveLio,
    private val schedulers: SchedulerProvider,
    private val action: SubscribeAction
) : OfferStepPresenterContract, LifecycleEventObserver {

    /**
     * Holds the package-load subscriptions started by loadPackage.
     */
    private val disposables = CompositeDisposable()

    private fun showLoadedPackage(pkg: PackageInfo2) {
        val output = useCases.loadData.subscriptionState
        // update app with new data
        view.showEndDate(output.offer, pkg)
        view.showPrice(pkg)
    }

    /**
     * The presenter follows its lifecycle owner and runs onStart and onStop on those events.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> { /* noop */ }
        }
    }

    override fun setQuantity(quantity: Int) {
        // Storing a new quantity always triggers a fresh price calculation.
        userChoices.quantity = quantity
        loadPackage()
    }

    override fun onStart() {
        val subscribeOutput = useCases.loadData.subscriptionState
        val pkg = useCases.loadPackage.result
        // update app with new data
        val offer = subscribeOutput.offer
        val period = subscribeOutput.periodItem
        // Period must be shown before the end date, because showOfferPeriod resets the view's
        // observer and layout visibility.
        view.showOfferPeriod(offer, period?.origin)
        view.showEndDate(subscribeOutput.offer, pkg)
        // A view with no active offer hides the optional-offer row, which then makes
        // hasSelectedOffer false.
        subscribeOutput.activeOffer?.let {
            view.showOffer(it)
        } ?: view.hideOffer()
    }

    /**
     * Creates a request to calculate a price with the current configuration.
     * Used to obtain the price and other details of the request.
     */
    fun createLoadPackageRequest(): SubscriptionPaymentInput {
        return SubscriptionPaymentInput(
            action = action,
            data = useCases.loadData.subscriptionState,
            userChoices = userChoices
        )
    }

    override fun validate(): Completable {
        // An invalid step shows the failure dialog and fails with a validation error, leaving
        // userChoices unchanged.
        if (!isValid()) {
            view.showFailure()
            return Completable.error(StepException.Validation())
        }
        // Whether the option is enabled is read from the view when the step is validated.
        userChoices.enabled = view.hasSelectedOffer()
        return Completable.complete()
    }

    override fun isValid(): Boolean {
        val offer = useCases.loadData.subscriptionState.offer
        return if (offer.type == Offer.Type.ST) {
            // A past start is moved to the current minute before validation, so a slightly stale
            // time still passes.
            view.clampStartDate()
            val date = view.getStartDate()

            if (date != null) {
                val today = Calendar.getInstance()
                today.setSecond(0)
                today.setMillisecond(0)
                // the start must lie between now and 15 days from now
                today.compareToDate(date) <= 0
                        && date.compareToCalendar(today.plusDays(15)) <= 0
            } else {
                // An ST offer with a missing date or time is never valid.
                false
            }
        } else {
            // Offers without a duration need no start date and always pass.
            true
        }
    }

    override fun loadPackage() {
        val request = createLoadPackageRequest()
        // Results are observed on the IO scheduler, so the view callbacks also run on it.
        useCases.loadPackage.execute(request).observeOn(schedulers.ioScheduler).subscribe(
            { pkg -> showLoadedPackage(pkg) },
            { error -> view.showErrorDialog(error) }
        ).addTo(dialogs)
    }

    override val dialogs: CompositeDisposable
        get() = disposables

    override fun setStartDate(startDate: Date?) {
        userChoices.date = startDate
    }

    override fun setOptionEnabled(enabled: Boolean) {
        userChoices.enabled = enabled
    }
}
