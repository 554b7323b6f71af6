/*
 * Drives the card checkout. onStart fetches checkout data, keeps its id and hands the page URL to
 * the view; shouldOverrideUrl watches navigation for the configured success URL; registerCard then
 * submits the kept id. Loading indicators wrap both requests. Subscriptions made in onStart go
 * into one CompositeDisposable, which is also exposed as dialogs, and ON_STOP lifecycle events are
 * forwarded to onStop.
 */
package com.telmerio.vls.app.pay.step.flexcheckout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.checkout.CheckoutNavigator
import app.checkout.CheckoutUseCases
import app.checkout.CheckoutView
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.behavior.AppBehavior
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import checkout.CheckoutProcessUseCase as RegisterCBUseCase
import com.telmerio.vls.widget.stepper.StepException
import javax.inject.Inject

class FlexCheckoutPresenter @Inject constructor(
        val view: CheckoutView,
        private val useCases: CheckoutUseCases,
        private val schedulers: SchedulerProvider,
        private val behavior: AppBehavior
) : CheckoutNavigator, LifecycleEventObserver {

    internal var redirectUrl: String? = null

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Set once the success URL has been seen. After that every further URL load is overridden, and
     * onStart resets it for a fresh checkout.
     */
    private var cancelHandled = false

    /**
     * Only ON_STOP is acted on; every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    fun getUseCases(): CheckoutUseCases {
        return useCases
    }

    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable get() = disposables

    override fun shouldOverrideUrl(url: String): Boolean {

        // First, try to parse the url.
        val httpUrl = url.toHttpUrlOrNull() ?: return false
        // Get the url without query params
        val httpUrlStripQuery = httpUrl
                .newBuilder()
                .query(null)
                .fragment(null)
                .toString()

        // The payment is validate and go to successful step.
        if (!cancelHandled && httpUrlStripQuery == behavior.getSuccessUrl()) {
            // The flag is set before the view is notified, so a repeated success redirect cannot
            // advance the stepper twice.
            cancelHandled = true
            view.showSuccess()
            return true
        }

        // Before success this is false and the WebView loads the URL normally; after success it is
        // true and every other load is blocked.
        return cancelHandled
    }

    override fun onStart() {
        // Clearing the flag lets a restarted checkout detect success again.
        cancelHandled = false

        // First, launch checkout info to get a valid checkout ID & URL.
        useCases.checkoutInfosUseCase
                .execute()
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe(
                        {
                            // Holds the checkout id, not the redirect URL; registerCard
                            // later sends it to card registration.
                            redirectUrl = it.id
                            view.showRedirect(it.redirectUrl)
                        },
                        {
                            // Fetch failures go straight to the view's error path, which the
                            // fragment reports as a failed result.
                            view.showError(it)
                        }
                )
                .addTo(disposables)
    }

    override fun registerCard(orphan: Boolean, comeFromSelfcare: Boolean): io.reactivex.rxjava3.core.Completable {

        // Without an id stored by onStart, validation fails at once with StepException.Validation
        // and no request is made.
        val url = redirectUrl ?: return io.reactivex.rxjava3.core.Completable.error(StepException.Validation())

        // Loading, completion and error callbacks fire only once the caller subscribes; elements
        // are ignored, so the caller sees only completion or the error.
        return useCases.registerCBUseCase
                .execute(RegisterCBUseCase.Input(orphan, url, comeFromSelfcare))
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .doOnComplete { view.completePayment() }
                .doOnError { error -> view.showError(error) }
                .ignoreElements()
    }
}
