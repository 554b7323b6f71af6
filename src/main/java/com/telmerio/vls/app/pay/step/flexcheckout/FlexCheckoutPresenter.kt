package com.telmerio.vls.app.pay.step.flexcheckout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.checkout.CheckoutNavigator
import app.checkout.CheckoutUseCases
import app.checkout.CheckoutView
import app.extensions.addTo
import app.extensions.toCompletable
import app.mvp.SchedulerProvider
import app.behavior.AppBehavior
import okhttp3.HttpUrl
import payment.RegisterCBUseCase
import com.telmerio.vls.widget.stepper.StepException
import javax.inject.Inject

/**
 * Drives the checkout flow. It fetches the checkout info, watches WebView navigation for the
 * success URL, and registers the card on validation.
 */
class FlexCheckoutPresenter @Inject constructor(
        val view: CheckoutView,
        private val useCases: CheckoutUseCases,
        private val schedulers: SchedulerProvider,
        private val behavior: AppBehavior
) : CheckoutNavigator, LifecycleEventObserver {

    internal var redirectUrl: String? = null

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Becomes true once the success URL has been seen. From then on, every further navigation is
     * swallowed, so success fires only once.
     */
    private var cancelHandled = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    fun getUseCases(): CheckoutUseCases {
        return useCases
    }

    override fun getDialogs(): io.reactivex.rxjava3.disposables.CompositeDisposable = disposables

    override fun shouldOverrideUrl(url: String): Boolean {

        // First, try to parse the url.
        val httpUrl = HttpUrl.l.f(url) ?: return false
        // Get the url without query params
        val httpUrlStripQuery = httpUrl
                .l()
                .u(null)
                .k(null)
                .toString()

        // The payment is validate and go to successful step.
        if (!cancelHandled && httpUrlStripQuery == behavior.getSuccessUrl()) {
            cancelHandled = true
            view.showSuccess()
            return true
        }

        // Before success this returns false, which lets the WebView navigate. After success it
        // returns true and blocks it.
        return cancelHandled
    }

    override fun onStart() {
        // Reset so that a restarted checkout can detect success again.
        cancelHandled = false

        // First, launch checkout info to get a valid checkout ID & URL.
        useCases.getCheckoutInfosUseCase()
                .execute()
                .d0(schedulers.io)
                .E { view.showLoading() }
                .w { view.hideLoading() }
                .u0(
                        {
                            // Holds the checkout id, not the redirect URL; createResultScreen
                            // later sends it to card registration.
                            redirectUrl = it.id
                            view.showRedirect(it.redirectUrl)
                        },
                        {
                            view.showError(it)
                        }
                )
                .addTo(disposables)
    }

    override fun createResultScreen(orphan: Boolean, comeFromSelfcare: Boolean): io.reactivex.rxjava3.core.Completable {

        // If onStart never delivered an id, validation fails instead of registering.
        val url = redirectUrl ?: return io.reactivex.rxjava3.core.Completable.p(StepException.Validation())

        return useCases.registerCB
                .execute(RegisterCBUseCase.Params(orphan, url, comeFromSelfcare))
                .d0(schedulers.io)
                .E { view.showLoading() }
                .w { view.hideLoading() }
                .x { view.showContent() }
                .B { error -> view.showError(error) }
                .toCompletable()
    }
}
