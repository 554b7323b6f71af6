/*
 * Collects a free-text comment for terminating one subscription and sends it, with the PeriodItem
 * read from the arguments, to the injected presenter. The presenter's callbacks are then turned
 * into navigation. The send button stays enabled only while the comment holds non-blank text.
 * showProgress moves to a loading destination when sending starts. Each result callback here then
 * goes through showResultScreen, which bundles the texts for the final screen. showSelfCareResult
 * picks the wording by condition type, and a null or unhandled type becomes the error screen.
 */
package com.telmerio.vls.app.selfcare.subscription.terminate.comment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseSubscriptionTerminate.SubscriptionConditionType
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.FragmentSelfCareSubscriptionTerminateCommentBinding
import com.telmerio.vls.luxembourg.R
import ia.Contract
import app.extensions.appendLine
import app.extensions.getSubscriptionPeriod
import app.extensions.appendJoined
import app.extensions.navigate
import app.utils.Formatters
import app.selfcare.terminate2.TerminateCommentPresenter
import app.selfcare.terminate2.TerminateCommentView
import javax.inject.Inject

class SelfCareSubscriptionTerminateCommentFragment : SubscriptionTerminateCommentHiltFragment(), TerminateCommentView {

    @Inject
    override lateinit var presenter: TerminateCommentPresenter

    private lateinit var binding: FragmentSelfCareSubscriptionTerminateCommentBinding

    /**
     * Set only from the arguments in readIntentExtras and left uninitialized when they carry no
     * period. Reading it then throws UninitializedPropertyAccessException, and both onSendClicked
     * and the date wording read it.
     */
    private lateinit var periodItem: PeriodItem

    override fun readIntentExtras() {
        super.readIntentExtras()

        (arguments ?: return).getSubscriptionPeriod()?.let {
            periodItem = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelfCareSubscriptionTerminateCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    override fun showProgress() {
        navigate(findNavController(), R.id.action_SelfCareSubscriptionTerminateCommentFragment_to_loading)
    }

    override fun showSelfCareResult(
        contract: Contract,
        incidentType: SubscriptionConditionType?,
        crcShop: Shop?
    ) {
        // A null or unhandled condition type falls through to the error screen.
        when (incidentType) {
            SubscriptionConditionType.LT_PARKING_IS_LESS_THAN_15D_AND_NOT_USED -> {
                showResultScreen(true, getString(R.string.selfcare_subscription_terminate_final_closed))
            }
            // Formats the period's validityEnd with the day/month/year pattern and puts it into
            // the closing text.
            SubscriptionConditionType.LT_PARKING_IS_MORE_THAN_15D_OR_USED -> {
                showResultScreen(
                    true,
                    getString(
                        R.string.selfcare_subscription_terminate_final_close_at,
                        Formatters.DisplayFormatters.formatDateTime(periodItem.origin.validityEnd, "dd/MM/yyyy")
                    )
                )
            }
            // Only this branch passes the CRC shop, turned into an address string, and only this
            // one fills the service name into the text. The shop name and CRC link keep their
            // defaults.
            SubscriptionConditionType.BATTERY_SUBSCRIPTION -> {
                showResultScreen(
                    true,
                    getString(
                        R.string.selfcare_subscription_terminate_final_registered_battery,
                        getString(R.string.service_name)
                    ),
                    crcShopAddress = formatAddress(crcShop)
                )
            }
            // Uses the same battery string as above, but with no service-name argument and no shop
            // address.
            SubscriptionConditionType.BATTERY_DUBLINBIKES_SUBSCRIPTION -> {
                showResultScreen(
                    true,
                    getString(R.string.selfcare_subscription_terminate_final_registered_battery)
                )
            }
            SubscriptionConditionType.VLD_SUBSCRIPTION -> {
                showResultScreen(
                    true,
                    getString(R.string.selfcare_subscription_terminate_final_registered_vld)
                )
            }
            else -> {
                showSelfCareError()
            }
        }
    }

    // Builds a one-line postal address of the shop, or an empty string when unknown
    private fun formatAddress(shop: Shop?): String {
        // A null shop and a shop without an address both yield the empty string. showResultScreen
        // still puts that string into the bundle, because it is not null.
        val address = shop?.address
        return if (address == null) {
            ""
        } else {
            // Builds the address in a fixed order through the app's appendLine and appendJoined
            // extensions: street, then complement, then zip code and city joined by a space, then
            // country.
            StringBuilder()
                .appendLine(address.street)
                .appendLine(address.complement)
                .appendJoined(address.zipCode, address.city, delimiter = " ", allRequired = false)
                .appendLine(address.country)
                .toString()
        }
    }

    private fun bindListeners() {
        // Runs once before the watcher is attached so the button matches the initial text; an
        // empty field starts it disabled.
        updateSendEnabled()
        binding.commentInput.getEditText().addTextChangedListener(createCommentWatcher())
        binding.validateButton.setOnClickListener(::onSendClicked)
    }

    private fun updateSendEnabled() {
        // Because the check is isNotBlank, a comment of only spaces or line breaks keeps sending
        // disabled.
        binding.validateButton.isEnabled = binding.commentInput.getText().isNotBlank()
    }

    private fun createCommentWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit

            /**
             * Re-checks the button on every edit; the other two watcher callbacks do nothing.
             */
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                updateSendEnabled()
            }
        }
    }

    private fun onSendClicked(ignored: View) {
        // Sends the text as typed, without trimming; the presenter drives all further screens from
        // here.
        presenter.sendSelfCareCase(periodItem, binding.commentInput.getText())
    }

    /**
     * Navigates to the final screen with its texts in a Bundle, where RESPONSE carries success or
     * failure.
     */
    private fun showResultScreen(
        response: Boolean,
        description: String,
        hasCrcLink: Boolean = false,
        crcShopAddress: String? = null,
        crcShopName: String? = null
    ) {
        navigate(
            findNavController(),
            R.id.action_selfcare_loading_to_final,
            Bundle().apply {
                putBoolean("RESPONSE", response)
                // The title is always that of the subscription-termination question, whatever the
                // outcome.
                putInt("TITLE_DISPLAY", SelfCareQuestion.SUBSCRIPTION_TERMINATE.title)
                putString("TEXT_DISPLAY", description)
                putBoolean("HAS_CRC_LINK", hasCrcLink)
                // The shop keys are left out rather than set when no value is given, so the
                // receiver finds them absent.
                if (crcShopAddress != null) {
                    putString("SHOP_ADDRESS", crcShopAddress)
                }
                if (crcShopName != null) {
                    putString("SHOP_TITLE", crcShopName)
                }
            }
        )
    }

    /**
     * The case was filed without a condition to report: the OK result screen, with the closing
     * wording.
     */
    override fun showSuccess() {
        showResultScreen(true, getString(R.string.selfcare_subscription_terminate_final_closed))
    }

    override fun showSelfCareError() {
        // Failure result with the retry text and the CRC link flag set. It is used both by the
        // presenter and for unhandled condition types.
        showResultScreen(false, getString(R.string.selfcare_try_again), hasCrcLink = true)
    }
}
