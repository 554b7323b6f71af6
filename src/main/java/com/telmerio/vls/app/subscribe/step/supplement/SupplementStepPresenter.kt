/*
 * On start, shows the supplement and loads its items, turning each into a SupplementItem with no
 * logo, then fills in logos one at a time as the view asks. Each selection change is written to
 * userChoices and followed by a fresh package load, so the view can show the updated package.
 * Every subscription is added to dialogs. Validity depends on the supplement count and, for a
 * mandatory supplement, on whether the view has a selection.
 */
package com.telmerio.vls.app.subscribe.step.supplement

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import com.telmerio.vls.widget.stepper.StepException
import app.extensions.addTo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.supplement.ui.SupplementItem
import javax.inject.Inject
import app.mvp.SchedulerProvider
import app.offers2.OfferSupplementUseCase
import alvelio.AlveLio
import app.subscribe.tracking.SubscriptionPaymentUseCase
import app.supplement.SupplementStepDependencies
import app.supplement.SupplementStepPresenterContract
import app.supplement.SupplementStepView

class SupplementStepPresenter @Inject constructor(
    val view: SupplementStepView,
    val useCases: SupplementStepDependencies,
    val userChoices: AlveLio,
    val supplement: Supplement,
    private val schedulers: SchedulerProvider,
    private val action: SubscribeAction
) : SupplementStepPresenterContract, LifecycleEventObserver {

    /**
     * Collects the subscriptions for items, logos and packages started by this presenter.
     */
    override val dialogs = CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only start and stop are handled; other lifecycle events are ignored.
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    override fun onStart() {
        view.showSupplement(supplement)

        loadItems()
    }

    override fun loadItemLogo(item: SupplementItem) {
        // Fetches the logo of one item; the result goes to the adapter through
        // showItemLogo.
        useCases.loadItemLogo
            .execute(item.origin)
            .observeOn(schedulers.ioScheduler)
            .subscribe({ view.showItemLogo(item, it) }, this.view::showErrorDialog)
            .addTo(dialogs)
    }

    override val validation: Completable
        get() = when (isValid) {
            true -> Completable.complete()
            false -> {
                view.showValidationError(supplement)

                Completable.error(StepException.Validation())
            }
        }

    override val isValid: Boolean
        get() {
            // Example: MANDATORY with nothing selected gives false; ONE or MANY are valid even
            // with no choice; a null count is never valid.
            return when (supplement.count) {
                null -> false
                Supplement.Count.MANDATORY -> view.hasSelection
                Supplement.Count.ONE, Supplement.Count.MANY -> true
            }
        }

    override fun setSelected(item: SupplementItem, selected: Boolean) {
        // The choice is recorded first so that loadPackage builds its input from the updated
        // userChoices.
        userChoices.selectSupplement(item, selected)

        loadPackage()
    }

    fun loadPackage() {
        // The package input combines the subscribe action, the current subscription state and the
        // user's choices.
        val useCase =
            SubscriptionPaymentUseCase.SubscriptionPaymentInput(action, useCases.loadData.subscriptionState, userChoices)

        useCases.loadPackage
            .execute(useCase)
            .observeOn(schedulers.ioScheduler)
            .subscribe(view::showPackage, view::showErrorDialog)
            .addTo(dialogs)
    }

    fun loadItems() {
        val useCase = OfferSupplementUseCase.Input(useCases.loadData.subscriptionState.offer, supplement)

        // showLoading runs on subscribe, and doFinally runs hideLoading after success, error or
        // disposal.
        useCases.loadItems
            .execute(useCase)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .map {
                // Each offer item becomes a SupplementItem with logo null. For example, three
                // items give three rows, and each row requests its logo when it is first bound.
                it.map { item ->
                    SupplementItem(
                        origin = item,
                        supplement = supplement,
                        logo = null
                    )
                }
            }
            .subscribe(view::showSupplements, view::showErrorDialog)
            .addTo(dialogs)
    }
}
