/*
 * Drives the badge step. On start it shows the offer's badges that are valid today, and on
 * validation it stores the selected badge in the shared user choices and loads the resulting
 * package. As a lifecycle observer it maps ON_START and ON_STOP to onStart and onStop. Logo and
 * package results and errors go back through the view, and logo subscriptions are held in the
 * CompositeDisposable exposed as dialogs.
 */
package com.telmerio.vls.app.subscribe.step.badge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.subscribe.tracking.SubscriptionPaymentUseCase.SubscriptionPaymentInput
import badge.BadgeItem
import badge.BadgeStepPresenterContract
import badge.BadgeStepUseCases
import badge.BadgeStepView
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import model.offer.PackageInfo as PackageInfo2
import alvelio.AlveLio
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.Calendar
import javax.inject.Inject

class BadgeStepPresenter @Inject constructor(
    val view: BadgeStepView,
    val useCases: BadgeStepUseCases,
    val userChoices: AlveLio,
    private val schedulers: SchedulerProvider,
    private val action: SubscribeAction
) : BadgeStepPresenterContract,
    LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    override val dialogs: CompositeDisposable
        get() = disposables

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    override fun onStart() {
        // Runs on every ON_START, so the list is rebuilt and the picker reselects the first badge
        // each time the screen comes back.
        view.showBadgeItems(getAvailableBadges())
    }

    override fun validateStep(): Completable {

        // When getBadge returns null, the lambda after ?: is invoked at once, and its Completable
        // becomes the result.
        return view.getBadge()
            ?.let { badge ->
                userChoices.badge = badge
                // The badge is stored before the request is built, because buildPackageRequest
                // passes userChoices along. ignoreElements makes the result complete or fail
                // together with the package load.
                loadPackage().ignoreElements()
            }
            ?: {
                // The dialog appears at once, and the returned error keeps the stepper on this
                // step.
                view.showValidationError()
                Completable.error(StepException.Validation())
            }()
    }

    fun buildPackageRequest(): SubscriptionPaymentInput = SubscriptionPaymentInput(
        action,
        useCases.loadDataUseCase.subscriptionState,
        userChoices
    )

    /**
     * The badge goes back with the loaded document, so the adapter can find the matching item.
     */
    override fun loadBadgeLogo(badge: Badge) {
        useCases.loadBadgeLogoUseCase.execute(badge)
            .observeOn(schedulers.ioScheduler)
            .subscribe(
                {
                    view.showBadgeAndLogo(badge, it)
                }, view::showErrorDialog
            )
            .addTo(dialogs)
    }

    // Badges of the current offer that are valid today
    fun getAvailableBadges(): List<BadgeItem> {

        val data = useCases.loadDataUseCase.subscriptionState
        // The date is read on each call. A badge that is valid yesterday but not today drops out
        // on the next onStart.
        val today = Calendar.getInstance()

        return data.offer.badges
            .filter { badge -> badge.isValidOn(today) }
            .map { badge -> BadgeItem(badge, null) }
    }

    fun loadPackage(): Observable<PackageInfo2> {
        // Nothing runs until the returned Observable is subscribed. Each emitted package is shown,
        // and an error opens the dialog while still passing downstream.
        return useCases.loadPackageUseCase.execute(buildPackageRequest())
            .observeOn(schedulers.ioScheduler)
            .doOnNext(view::showPackage)
            .doOnError(view::showErrorDialog)
    }

    override fun hasBadge(): Boolean = view.getBadge() != null

    override fun onStop() = super<BadgeStepPresenterContract>.onStop()
}
