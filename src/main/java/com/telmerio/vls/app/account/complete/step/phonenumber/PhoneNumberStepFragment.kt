/*
 * Renders the phone-number step of account completion: a phone input whose spinner picks a calling
 * code, with the typed text reformatted for that code as the user types. The fragment is the view
 * of an injected presenter bound in onAttach. The presenter reads the typed number and selected
 * code back through getPhoneNumberText and getPhoneCode, and calls setPhoneNumber, the loading
 * methods, the error dialogs and onAccountCompleted. One formatting watcher, created in
 * onViewCreated, is shared by the text field and the spinner listener, so picking another code
 * changes how the number is formatted. validateStep, tagged as this step's VALIDATE work, hands
 * back the presenter's validate Completable.
 */
package com.telmerio.vls.app.account.complete.step.phonenumber

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import app.account.phonenumber.PhoneNumberStepContract
import app.account.phonenumber.PhoneNumberStepView
import dagger.hilt.android.AndroidEntryPoint
import com.telmerio.vls.app.account.complete.step.*
import ui.phonecode.PhoneCodeSpinnerAdapter
import app.stepper.StepWork
import app.utils.Formatters
import app.utils.DateTimeParser as PhoneNumberParser
import app.util.InputValidator
import ui.widget.PhoneNumberFormattingWatcher
import javax.inject.Inject

@AndroidEntryPoint
class PhoneNumberStepFragment : HiltPhoneNumberStepFragment(),
    PhoneNumberStepView {

    /**
     * Presenter for this step; onAttach pairs it with this fragment as its view.
     */
    @Inject override lateinit var presenter: PhoneNumberStepContract

    /**
     * The same digits can pass for one calling code and fail for another, since both the text and
     * the selected code go to the validator. The cast relies on the spinner holding PhoneCode
     * items from the PhoneCodeSpinnerAdapter set in onViewCreated.
     */
    override fun isPhoneNumberValid(): Boolean {
        val phoneText = phoneInput.text
        val phoneCode = phoneInput.spinnerValue as PhoneCode
        return InputValidator.isValidPhone(phoneText, phoneCode)
    }

    /**
     * The presenter attaches this as doOnError on the completion stream, so it shows once for each
     * failed completion.
     */
    override fun showCompleteAccountError(error: Throwable) {
        AndroidUtils.showErrorDialog(requireBaseActivity(), error)
            .setTitle(R.string.error_title)
    }

    /**
     * The presenter's validate calls this when isPhoneNumberValid is false, just before it returns
     * a failed Completable.
     */
    override fun showInvalidPhoneNumber() {
        VLSDialog.Builder(requireBaseActivity())
            .setTitle(R.string.phone_invalid_title)
            .setMessage(getString(R.string.phone_invalid_message))
            .setNegativeButton(R.string.ok)
            .show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Binding happens before any view is created, so onViewCreated can already ask the
        // presenter for the country code.
        bindPresenter(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This one country code sets both the spinner row selected at start and the code the
        // watcher formats with.
        val countryCode = presenter.getCountryCode()

        val spinnerAdapter = PhoneCodeSpinnerAdapter(requireBaseActivity())
        // prefill the phone code
        val selectedPosition = spinnerAdapter.indexOfCountry(countryCode)

        // The watcher starts with the code of the preselected country, so text typed before any
        // spinner change is formatted for that default.
        val phoneCode = spinnerAdapter.findByCountry(countryCode)
        val formattingEditTextWatcher = PhoneNumberFormattingWatcher(phoneCode)
        // add the onTextChange for phone code spinner
        phoneInput.editText.addTextChangedListener(formattingEditTextWatcher)
        // add the adapter
        phoneInput.setAdapter(spinnerAdapter, selectedPosition)

        // On each selection the shared watcher gets the new code, and the current text is set
        // again through setFormattedText so that it is reformatted for that code. The adapter is
        // told the new position as well.
        phoneInput.setSpinnerListener(object : InputText.ItemSelectedCallback<PhoneCode> {
            override fun onItemSelected(item: PhoneCode, position: Int) {
                formattingEditTextWatcher.setPhoneCode(item)
                // format the phone
                phoneInput
                    .setFormattedText(phoneInput.text)
                spinnerAdapter.setSelectedPosition(position)
            }
        })

        // The step's validate button becomes the next button of the activity's stepper, which must
        // be in the host layout under stepper_view.
        requireBaseActivity().findViewById<StepperView>(ViewIds.stepper_view).bindNextButtons(
            validateButtonStep5)
    }

    /**
     * The presenter calls this with the stored number. The calling code is derived from the number
     * together with the country code, and its spinner row is selected before the formatted number
     * is written into the input.
     */
    override fun setPhoneNumber(phoneNumber: String, countryCode: String) {
        // parse the phone number
        val phoneNumberUtil = PhoneNumberParser.parsePhoneNumber(phoneNumber)

        // update phone code
        val parsedCode = Formatters.DisplayFormatters.parseCountryCode(phoneNumber, countryCode)
        // The cast relies on the adapter installed in onViewCreated, so this must not run before
        // the view exists.
        val index = (phoneInput.spinnerAdapter as PhoneCodeSpinnerAdapter)
            .indexOfCallingCode(parsedCode)

        phoneInput.setSelectedSpinnerItem(index)

        // update the phone number
        phoneInput
            .setFormattedText(Formatters.DisplayFormatters.formatPhone(phoneNumberUtil))
    }

    /**
     * The presenter reads this raw text when it builds the account to submit.
     */
    override fun getPhoneNumberText(): String {
        return phoneInput.text
    }

    /**
     * The presenter takes the country of this code when it formats the number for submission.
     */
    override fun getPhoneCode(): PhoneCode {
        return phoneInput.spinnerValue as PhoneCode
    }

    override fun showLoading() {
        phoneInput.showLoading()
    }

    override fun hideLoading() {
        // There is no separate hide call; the input is restored through updateActionButton.
        phoneInput.updateActionButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.complete_account_step_5, container, false)
    }

    /**
     * The Completable fails with StepException.Validation when the input is invalid or required
     * choices are missing. Otherwise it ends when the account completion stream ends.
     */
    @StepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): io.reactivex.rxjava3.core.Completable {
        return presenter.validate()
    }

    override fun onAccountCompleted(account: Account) {
        // Only the activity result is set here; the activity is not finished.
        requireBaseActivity().setResult(Activity.RESULT_OK)
    }
}
