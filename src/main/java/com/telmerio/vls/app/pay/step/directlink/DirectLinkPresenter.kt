package com.telmerio.vls.app.pay.step.directlink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.extensions.toCompletable
import javax.inject.Inject
import l.y
import sdk.vls.core.shared.data.errors.ConnectionException
import sdk.vls.core.shared.domain.common.AppSchedulers
import sdk.vls.core.shared.domain.common.payment.PaymentBehavior

/**
 * [DirectLinkContract] implementation
 *
 */
class DirectLinkPresenter @Inject constructor(
        val view: DirectLinkView,
        val useCases: DirectLinkUseCases,
        private val behavior: PaymentBehavior,
        private val schedulers: AppSchedulers
) : DirectLinkContract, LifecycleObserver {

    private val compositeDisposable: j.a.d0.c.a = j.a.d0.c.a()

    override fun getCompositeDisposable(): j.a.d0.c.a = compositeDisposable


    fun displayHtml() {
        useCases.registerCB.redirectData.html.let {
            // A null or blank page means no 3DS challenge is needed, so the step is treated as
            // accepted.
            if (it.isNullOrBlank()) {
                view.onPaymentAccepted() // If not data to display, directly go to next step
            } else {
                view.loadHtml(it)
            }
        }
    }


    override fun registerCallbacks() =
            useCases.registerCB.result.g0(schedulers.background())
                    .F { view.showLoading() }
                    .x(view::hideLoading)
                    .C {
                        // Connection failures end the payment flow with an error result; any other
                        // error is only shown and the user stays on the step.
                        if (it is ConnectionException) {
                            view.onPaymentError(it)
                        } else {
                            view.showError(it)
                        }
                    }
                    .toCompletable()


    override fun subscribe() {
        displayHtml()
    }

    /**
     * Disposes pending work when the lifecycle stops, so a result arriving later is not delivered
     * to the view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun unsubscribe() {
        super<DirectLinkContract>.unsubscribe()
    }


    override fun handleUrl(url: String): Boolean {
        // A URL that cannot be parsed is not intercepted and falls through to false, letting the
        // WebView load it.
        y.f(url)?.let {
            // Query and fragment are dropped before comparing with the redirect URLs
            it.l()
                    .apply {
                        q(null)
                        g(null)
                    }
                    .toString().let { usedUrl ->
                        when (usedUrl) {
                            // Matches need the exact base URL plus path; a trailing slash or
                            // different host or scheme is not treated as a redirect.
                            behavior.redirectBaseUrl + "ogone_redirect_accept" -> {
                                view.onPaymentAccepted()
                                return true
                            }
                            // Decline and exception redirects are handled the same way, sending
                            // the user back one step.
                            behavior.redirectBaseUrl + "ogone_redirect_decline",
                            behavior.redirectBaseUrl + "ogone_redirect_exception" -> {
                                view.onPaymentDeclined()
                                return true
                            }
                        }
                    }
        }
        return false
    }

}
