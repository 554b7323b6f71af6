package com.telmerio.vls.app.pay.step.directlink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.base.BaseFragment
import app.extensions.putError
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.ui.compat.ThemedLayoutInflaterCompat
import com.telmerio.vls.widget.stepper.StepAction
import com.telmerio.vls.widget.stepper.StepExecution
import com.telmerio.vls.widget.stepper.StepWork
import com.telmerio.vls.widget.stepper.StepperView
import sdk.vls.core.shared.domain.common.payment.PaymentError
import javax.inject.Inject

/**
 * Fragment in charge of handling 3DS redirection page
 *
 */
class DirectLinkFragment : BaseFragment(), DirectLinkView {

    @Inject
    lateinit var presenter: DirectLinkContract


    @StepAction(event = StepExecution.Event.ON_INITIALIZE)
    fun initializeStep() {
        presenter.subscribe()
    }

    /**
     * Runs on a worker thread; the host's result is set to OK only once the callback registration
     * completes.
     */
    @StepWork(work = StepExecution.Work.THREAD)
    fun validateStep(): j.a.d0.b.b =
            presenter.registerCallbacks().l {
                hostActivity().setResult(Activity.RESULT_OK)
            }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindPresenter(presenter, this)
    }


    override fun loadHtml(html: String) {

        // The HTML arrives Base64-encoded; it is decoded and wrapped in a body before loading, so
        // a non-Base64 string fails here rather than in the WebView.
        val bytes = Base64.decode(html, Base64.DEFAULT)
        val text = String(bytes)

        // An empty base URL and history URL are passed, so relative links in the page have no
        // origin to resolve against.
        requireView().findViewById<WebView>(ViewIds.webView).loadDataWithBaseURL(
                "",
                "<html><body>$text</body></html>", "text/html", "UTF-8", ""
        )
    }


    override fun onPaymentAccepted() {
        hostActivity().findViewById<StepperView>(ViewIds.stepperView).goToNextStep()
    }

    override fun onPaymentDeclined() {
        hostActivity().findViewById<StepperView>(ViewIds.stepperView).goToPreviousStep()
    }

    /**
     * Ends the whole host activity instead of moving between steps, unlike accepted or declined
     * payments.
     */
    override fun onPaymentError(error: Throwable) {
        // Result code 2 reports the failure, with the error attached to the intent
        hostActivity().setResult(2, Intent().apply {
            putError(PaymentError(error.message))
        })
        hostActivity().finish()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // From API 24 the layout is inflated through the themed compat inflater; older versions
        // use the plain inflater.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ThemedLayoutInflaterCompat.inflate(inflater, R.layout.pay_3ds_step, container, false)
        } else {
            inflater.inflate(R.layout.pay_3ds_step, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 3DS page is script-driven and may not submit or redirect without JavaScript enabled.
        view.findViewById<WebView>(ViewIds.webView).settings.javaScriptEnabled = true
        view.findViewById<WebView>(ViewIds.webView).webViewClient = WebRedirectClient()
    }


    /**
     * Every navigation goes through the presenter; returning true stops the WebView from loading
     * the redirect target itself.
     */
    inner class WebRedirectClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return presenter.handleUrl(url)
        }
    }
}
