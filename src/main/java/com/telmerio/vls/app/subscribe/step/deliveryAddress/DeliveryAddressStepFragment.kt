/*
 * Collects the postal delivery address in one step of a subscription stepper and serves as the
 * view that a presenter loads and saves through. The presenter is bound when the fragment
 * attaches. Once the view exists, the country spinner gets its adapter, the street and complement
 * fields get a length cap, and every text edit re-checks the form to enable or disable the next
 * button. showAddress fills the form from a stored address. The stepper's validate work hands off
 * to the presenter, which reads the form back through getAddress. The view lookups at the end
 * search the inflated layout on every access, so they only work while the fragment's view exists.
 */
package com.telmerio.vls.app.subscribe.step.deliveryAddress

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.CountryAdapter
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import app.model.country.Country
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import app.behavior.AppBehavior
import deliveryaddress.DeliveryAddressPresenter
import deliveryaddress.DeliveryAddressView
import javax.inject.Inject
import app.stepper.StepWork
import viewbinding.hasSelection

class DeliveryAddressStepFragment : DeliveryAddressStepFragmentBase(), DeliveryAddressView {

    @Inject
    lateinit var presenter: DeliveryAddressPresenter

    @Inject
    lateinit var behavior: AppBehavior

    private lateinit var mCountryAdapter: CountryAdapter

    /**
     * Reads the current field text and the spinner's selected item. The cast to Country throws if
     * nothing is selected, so this should only run after isFormValid has passed.
     */
    override fun getAddress(): Address {
        val country = countrySpinner.selectedItem as Country
        val address = Address(
                street = streetInput.text,
                complement = complementAddressInput.text,
                city = cityInput.text,
                zipCode = zipCodeInput.text,
                country = country.iso
        )

        return address
    }

    /**
     * Does nothing when no view in the activity holds focus, because there is then no window token
     * to hide the keyboard from.
     */
    override fun hideKeyboard() {
        requireBaseActivity().currentFocus?.let {
            AndroidUtils.hideKeyboard(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.subscribe_step_delivery_address, container, false)

    /**
     * The complement field is optional. Street, city, zip code and a country selection are all
     * required, and an empty form gives false.
     */
    override fun isFormValid(): Boolean {
        return (
                streetInput.hasContent() &&
                        cityInput.hasContent() &&
                        zipCodeInput.hasContent() &&
                        countrySpinner.hasSelection
                )
    }

    override fun showFailure() {
        AndroidUtils
                .showDialogFromResource(
                        context = requireBaseActivity(),
                        messageId = R.string.subscribe_step_4_fail
                )
                .setTitle(R.string.subscribe_step_1_title)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindPresenter(presenter = presenter, extra = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mCountryAdapter = CountryAdapter(requireBaseActivity())
        countrySpinner.adapter = mCountryAdapter

        // A limit from the contract's features wins whenever it is set. Only a null limit falls
        // back to the resource value.
        val maxLength = behavior.contract.features.maxLengthAddress
                ?: resources.getInteger(R.integer.max_length_street)

        // The same single-filter array is assigned to both street and complement, so both share
        // one limit. Zip code and city get no length cap.
        val lengthFilter = arrayOf(InputFilter.LengthFilter(maxLength))

        streetInput.editText.filters = lengthFilter
        complementAddressInput.editText.filters = lengthFilter

        // Each field gets its own watcher instance. All four, including the optional complement,
        // re-evaluate the button on every edit.
        streetInput.editText.addTextChangedListener(createTextWatcher())
        complementAddressInput.editText.addTextChangedListener(createTextWatcher())
        zipCodeInput.editText.addTextChangedListener(createTextWatcher())
        cityInput.editText.addTextChangedListener(createTextWatcher())

        // The stepper is looked up in the activity layout, not in this fragment's view, and takes
        // this step's validate button as its next button.
        requireBaseActivity().findViewById<StepperView>(ViewIds.stepper_view).bindNextButtons(validateDeliveryAddressButton)
    }

    private fun createTextWatcher() = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            // Nothing
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            // Nothing
        }

        // Only this callback acts, so the button state follows the text after each change.
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            this@DeliveryAddressStepFragment.updateButtonState()
        }
    }

    fun updateButtonState() {
        validateDeliveryAddressButton.isEnabled = isFormValid()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Fills the form from a stored address, for example one loaded by the presenter on start.
     */
    override fun showAddress(address: Address) {
        streetInput.setText(address.street)
        complementAddressInput.setText(address.complement)
        zipCodeInput.setText(address.zipCode)
        cityInput.setText(address.city)

        // An address without a country falls back to the app behavior's default country code
        // before the spinner position is resolved.
        val countryCode = address.country ?: behavior.countryCode
        val countryPosition = mCountryAdapter.indexOfIso(countryCode)

        countrySpinner.setSelection(countryPosition)

        // Runs once after every field and the spinner are set. The spinner has no watcher of its
        // own, so without this call a loaded country would not count towards enabling the button.
        updateButtonState()
    }

    /**
     * The stepper runs this as its VALIDATE work and receives the presenter's Completable, which
     * errors when the form is incomplete or the update fails.
     */
    @StepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep() = presenter.updateAddress()

    override fun showUpdateAddressError(error: Throwable) {
        AndroidUtils
                .showErrorDialog(
                        context = requireBaseActivity(),
                        throwable = error)
                .setTitle(R.string.error_title)
    }
}

/**
 * Each access calls requireView and does a fresh findViewById, so using it before onCreateView or
 * after onDestroyView throws.
 */
private val DeliveryAddressStepFragment.countrySpinner get() = requireView().findViewById<android.widget.Spinner>(ViewIds.countrySpinner)
private val DeliveryAddressStepFragment.streetInput get() = requireView().findViewById<com.telmerio.cyclocity.vls.core.widget.InputText>(ViewIds.streetInput)
private val DeliveryAddressStepFragment.complementAddressInput get() = requireView().findViewById<com.telmerio.cyclocity.vls.core.widget.InputText>(ViewIds.complementAddressInput)
private val DeliveryAddressStepFragment.cityInput get() = requireView().findViewById<com.telmerio.cyclocity.vls.core.widget.InputText>(ViewIds.cityInput)
private val DeliveryAddressStepFragment.zipCodeInput get() = requireView().findViewById<com.telmerio.cyclocity.vls.core.widget.InputText>(ViewIds.zipCodeInput)
private val DeliveryAddressStepFragment.validateDeliveryAddressButton get() = requireView().findViewById<android.widget.Button>(ViewIds.validateDeliveryAddressButton)
private val com.telmerio.cyclocity.vls.core.widget.InputText.text get() = getText()
private val com.telmerio.cyclocity.vls.core.widget.InputText.editText get() = getEditText()
