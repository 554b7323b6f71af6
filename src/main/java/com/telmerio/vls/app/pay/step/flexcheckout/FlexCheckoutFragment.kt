/*
 * Hosts the card-registration step in a WebView. On initialization the presenter fetches checkout
 * data and calls showRedirect to load the payment page, and later URL loads are routed back to the
 * presenter so it can spot the success URL. Validation asks the presenter to register the card,
 * and the presenter's callbacks report success, failure or completion to the parent PayFragment's
 * stepper or listener. A cancel comes either from the button or from a loaded resource whose URL
 * has a cancel path segment. The presenter must already be injected when onAttach binds it to this
 * view.
 */
package com.telmerio.vls.app.pay.step.flexcheckout

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.checkout.CheckoutNavigator
import app.checkout.CheckoutView
import app.stepper.StepEvent
import app.stepper.StepWork
import app.util.FixUtils
import app.utils2.MatomoTracker
import com.telmerio.vls.app.pay.PayFragment
import com.telmerio.vls.app.pay.PayListener
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.app.subscribe.SubscribeActivity
import com.telmerio.vls.databinding.PayFlexcheckoutStepBinding
import com.telmerio.vls.widget.stepper.StepLifecycle
import javax.inject.Inject

class FlexCheckoutFragment : FlexCheckoutFragmentBase(), CheckoutView {

    @Inject
    override lateinit var presenter: CheckoutNavigator

    private lateinit var payFragment: PayFragment

    private var binding: PayFlexcheckoutStepBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        bindPresenter(presenter, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // On API 24 and above the generated inflate method is looked up by reflection and handed
        // to FixUtils.inflate; older versions call the generated inflate directly.
        val binding = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val method = PayFlexcheckoutStepBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
            )
            FixUtils.inflate<PayFlexcheckoutStepBinding>(inflater, method, container, false)
        } else {
            PayFlexcheckoutStepBinding.inflate(inflater, container, false)
        }
        this.binding = binding
        return getBinding().root
    }

    override fun onDestroyView() {
        // Swapping in a plain WebViewClient detaches FlexCheckoutWebClient before the binding is
        // dropped, so late page callbacks no longer reach the presenter or this fragment.
        getBinding().webView.webViewClient = WebViewClient()

        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parentFragment?.let {
            if (it is PayFragment) {
                payFragment = it
            }
        }

        val binding = getBinding()

        // The button row is shown only inside SubscribeActivity; elsewhere it is hidden and the
        // page is the only control.
        binding.buttonsContainer.visibility = if (activity is SubscribeActivity) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.cancelButton.setOnClickListener {
            cancelPayment()
        }

        // JavaScript and DOM storage are turned on for the loaded checkout page.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        binding.webView.webViewClient = FlexCheckoutWebClient()
    }

    @StepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): io.reactivex.rxjava3.core.Completable {
        // An editing flow counts as self-care: it logs a tracking event, and the flag is passed on
        // to card registration.
        val selfcare = payFragment.isEditing()
        if (selfcare) {
            MatomoTracker.trackEvent(matomoTracker,
                    "Selfcare",
                    "End",
                    SelfCareQuestion.UPDATE_PAYMENT_CARD.label ?: ""
            )
        }
        // Registers the card using the checkout id the presenter kept from onStart; the
        // Completable fails with a validation error if no id was received.
        return presenter.registerCard(
                orphan = payFragment.order.isEditCB,
                comeFromSelfcare = selfcare
        )
    }

    override fun showError(error: Throwable) {
        // Passes the throwable to the parent's listener as a failed-result state.
        payFragment.listener?.onStateChanged(PayListener.State.RESULT_PROCESSES_FAILED, error)
    }

    override fun completePayment() {
        payFragment.listener?.onStateChanged(PayListener.State.OK, null)
    }

    /**
     * Cancel the payment process.
     */
    fun cancelPayment() {
        payFragment.listener?.onStateChanged(PayListener.State.Cancel, null)
    }

    fun getBinding(): PayFlexcheckoutStepBinding {
        return binding!!
    }

    inner class FlexCheckoutWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

            // A null request becomes the string "null", which the presenter cannot parse, so the
            // load is not overridden.
            val url = request?.url.toString()

            return presenter.shouldOverrideUrl(url)
        }

        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return presenter.shouldOverrideUrl(url)
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            // Any resource whose URL contains /Cancel/ ends the flow as a user cancel and stops
            // the page from loading further.
            if (url?.contains("/Cancel/") == true) {
                cancelPayment()
                view?.stopLoading()
            } else {
                super.onLoadResource(view, url)
            }
        }
    }

    @StepEvent(event = StepLifecycle.Event.ON_INITIALIZE)
    fun initializeStep() {
        // Starts the checkout fetch when the step is initialized; the page URL arrives later
        // through showRedirect.
        presenter.onStart()
    }

    override fun showSuccess() {
        // Called by the presenter once the success URL is seen, which advances the parent's
        // stepper.
        payFragment.binding.stepper.showNext()
    }

    override fun showRedirect(url: String) {
        // Loads the checkout page URL supplied by the presenter after the fetch in onStart.
        getBinding().webView.loadUrl(url)
    }
}
