/*
 * Shows the user's account and lets them edit the postal address and phone number, with
 * AccountEditPresenter loading and patching the data. onCreate binds the presenter, and onPrepare
 * builds the country and phone-code spinners before asking the presenter to load. Each
 * displayAccount fills the fields, clears dirty tracking and binds a fresh observer on
 * accountLayout. When any field turns dirty the screen enters edit mode and rebuilds the menu with
 * its edit actions; when every field is clean again it asks the presenter to revert. Saving hands
 * the field values to patchAccount, and results come back through refreshAccount and
 * onAccountUpdated.
 */
package com.telmerio.vls.app.account.edit

import adapter.CountryAdapter
import app.utils2.MatomoTracker as Analytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import app.behavior.AppBehavior
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.luxembourg.R
import app.model.country.Country
import app.extensions.openUrl as redirectTo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.telmerio.cyclocity.vls.core.widget.LoadingBar
import app.utils.Formatters.DisplayFormatters
import app.utils.DateTimeParser as PhoneNumberParser
import ui.phonecode.PhoneCodeSpinnerAdapter
import ui.widget.PhoneNumberFormattingWatcher
import viewbinding.ViewValueObserver
import viewbinding.bindObserver
import viewbinding.unbindObserver as clearObserver
import java.util.HashMap
import javax.inject.Inject

class AccountEditActivity : HiltAccountEditActivity(), AccountEditView {

    @Inject
    override lateinit var presenter: AccountEditPresenterContract

    // The views of activity_account_edit
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    /**
     * Each getter calls findViewById on every access, so none of these views can be used before
     * setContentView in onCreate.
     */
    private val accountLayout: LinearLayout get() = findViewById(R.id.accountLayout)
    private val tV_name: TextView get() = findViewById(R.id.titleTextView)
    private val tV_email: TextView get() = findViewById(R.id.subtitle1TextView)
    private val tV_phone_number: TextView get() = findViewById(R.id.subtitle2TextView)
    private val imgv_profile: ImageView get() = findViewById(R.id.avatarImageView)
    private val c_country: Spinner get() = findViewById(R.id.countrySpinner)
    private val streetInput: InputText get() = findViewById(R.id.streetInput)
    private val complementAddressInput: InputText get() = findViewById(R.id.complementAddressInput)
    private val zipCodeInput: InputText get() = findViewById(R.id.zipCodeInput)
    private val cityInput: InputText get() = findViewById(R.id.cityInput)
    private val phoneInput: InputText get() = findViewById(R.id.phoneInput)
    private val loadingBar: LoadingBar get() = findViewById(R.id.loadingBar)

    @Inject
    lateinit var behavior: AppBehavior

    /**
     * Never reassigned in this class, so requiresLogin always returns true.
     */
    private var loginRequired: Boolean = true

    /**
     * True while at least one field holds an unsaved edit. It decides whether the edit menu is
     * inflated and whether Up reverts or closes the screen, and refreshAccount resets it.
     */
    private var editMode = false

    /**
     * Raised only around presenter.revertChanges in updateEditState, so refreshAccount skips
     * displayAccount and the observer is not unbound and rebound from inside its own callback.
     */
    private var suppressChanges = false

    private lateinit var phoneCodesAdapter: PhoneCodeSpinnerAdapter

    private lateinit var phoneInputFormatter: PhoneNumberFormattingWatcher

    /**
     * Maps each observed view to its dirty flag. Edit mode depends on whether any entry is true,
     * and displayAccount clears the map.
     */
    private val dirtyViews = HashMap<View, Boolean>()

    override fun initialize() {
        Analytics.trackEvent(getMatomoTracker(), "Configuration", "Profile", "Open")
    }

    /**
     * Called when the loaded account is not completed, so the loading bar goes to its empty state
     * without any fields being filled.
     */
    override fun hideLoading() {
        super.hideLoading()
        loadingBar.showEmptyState()
    }

    override fun displayAccount(account: Account) {
        // The observer is removed before the fields are written and bound again afterwards, so
        // filling the inputs does not mark them dirty.
        accountLayout.clearObserver()
        dirtyViews.clear()
        // A null fullName falls back to a generic title string.
        tV_name.text = account.fullName ?: getString(R.string.drawer_main_title)
        tV_email.text = account.email
        streetInput.setTextInternal(account.address.street)
        complementAddressInput.setTextInternal(account.address.complement)
        zipCodeInput.setTextInternal(account.address.zipCode)
        cityInput.setTextInternal(account.address.city)
        // A null phone number leaves the phone input and its code spinner as they were.
        account.phoneNumber?.let { fillPhoneNumber(it) }
        selectCountry(account.address)
        val dirtyObserver = object : ViewValueObserver {
            override fun onValueChanged(view: View, dirty: Boolean) {
                dirtyViews[view] = dirty
                updateEditState()
            }
        }
        accountLayout.bindObserver(dirtyObserver)
        when (account.sex) {
            Account.Sex.MALE -> imgv_profile.setImageResource(R.drawable.ic_profile_mr)
            Account.Sex.FEMALE -> imgv_profile.setImageResource(R.drawable.ic_profile_ms)
            // OTHER reuses the MALE drawable; else covers null and any other value.
            Account.Sex.OTHER -> imgv_profile.setImageResource(R.drawable.ic_profile_mr)
            else -> imgv_profile.setImageResource(R.drawable.ic_profile_disconnected)
        }
        loadingBar.showEmptyState()
    }

    private fun fillPhoneNumber(phone: String) {
        // The spinner index and the formatter's phoneCode both come from the same calling-code
        // lookup, so the field is formatted for the code shown in the spinner.
        val parsedNumber = PhoneNumberParser.parsePhoneNumber(phone)
        val displayFormatter = DisplayFormatters
        val iso = displayFormatter.parseCountryCode(phone, behavior.countryCode)
        val adapter = phoneCodesAdapter
        val index = adapter.indexOfCallingCode(iso)
        val code = adapter.getItem(index)

        // Set before the text is written so the formatting watcher already uses the new code.
        phoneInputFormatter.phoneCode = code

        phoneInput.selectedSpinnerItem = index
        phoneInput.setTextInternal(displayFormatter.formatPhone(parsedNumber))
        // The input gets the default format, while the header shows the international form.
        tV_phone_number.text = displayFormatter.formatPhone(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    }

    private fun selectCountry(address: Address) {
        // A null or blank country falls back to behavior.countryCode; for example "" selects the
        // app's default country in the spinner.
        val countryIso = if (address.country.isNullOrBlank())
            behavior.countryCode
        else
            address.country!!

        val adapter = c_country.adapter as CountryAdapter
        c_country.setSelection(adapter.indexOfIso(countryIso))
    }

    private fun setupToolbar() {
        supportActionBar?.let { bar ->
            bar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.toolbar_background))
            bar.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onPrepare(extras: Bundle?) {
        // Must come first, because fillPhoneNumber reads phoneCodesAdapter and
        // phoneInputFormatter, which are lateinit and assigned only in setupPhoneInput.
        setupPhoneInput()
        presenter.onStart()
    }

    private fun setupPhoneInput() {
        val countryAdapter = CountryAdapter(this)
        c_country.adapter = countryAdapter
        c_country.onItemSelectedListener = SpinnerItemListener(countryAdapter)
        val countryIso = behavior.countryCode

        phoneCodesAdapter = PhoneCodeSpinnerAdapter(this)
        // Both spinners start on behavior.countryCode until an account is displayed.
        val defaultPhoneCodeIndex = phoneCodesAdapter.indexOfCountry(countryIso)
        val defaultPhoneCode = phoneCodesAdapter.findByCountry(countryIso)

        phoneInputFormatter = PhoneNumberFormattingWatcher(defaultPhoneCode)

        phoneInput.getEditText().addTextChangedListener(phoneInputFormatter)
        phoneInput.setSpinnerAdapter(phoneCodesAdapter, defaultPhoneCodeIndex)
        phoneInput.setSpinnerListener(object : InputText.ItemSelectedCallback<PhoneCode> {
            override fun onItemSelected(item: PhoneCode, position: Int) {
                // Rewriting the current text makes the watcher reformat it with the newly picked
                // code.
                phoneInputFormatter.phoneCode = item
                phoneInput.setTextInternal(phoneInput.getText())
                phoneCodesAdapter.setSelectedPosition(position)
            }
        })

        // The contract's maxLengthAddress wins, and the resource value is used only when it is
        // null. The same filter array is shared by the street and complement fields.
        val maxLength = behavior.contract.features.maxLengthAddress
                ?: resources.getInteger(R.integer.max_length_street)
        val filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

        streetInput.getEditText().filters = filterArray
        complementAddressInput.getEditText().filters = filterArray
    }

    /**
     * Runs on every observed change. Edit mode is entered only once, and when all views are clean
     * again the presenter restores the stored account.
     */
    private fun updateEditState() {
        if (dirtyViews.containsValue(true)) {
            if (!editMode) {
                enableEditMode()
            }
        } else {
            suppressChanges = true
            presenter.revertChanges()
            suppressChanges = false
        }
    }

    private fun enableEditMode() {
        editMode = true
        // Makes the framework call onCreateOptionsMenu again, which now inflates the edit menu.
        invalidateOptionsMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_edit)
        // The toolbar getter uses findViewById, so setContentView must come before it.
        setSupportActionBar(toolbar)
        setupToolbar()
        bindPresenter(presenter, this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Outside edit mode nothing is inflated, but returning true still shows the (empty) menu.
        if (editMode) {
            menuInflater.inflate(R.menu.menu_account_details_edit, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // In edit mode Up discards the edits: revertChanges leads to refreshAccount, which
                // leaves edit mode. Otherwise Up closes the screen.
                if (editMode) {
                    presenter.revertChanges()
                } else {
                    finish()
                }
                true
            }

            R.id.action_done -> {
                Analytics.trackEvent(getMatomoTracker(), "Configuration", "Profile", "Save")
                saveAccount()
                true
            }

            R.id.action_reset_password -> {
                redirectTo(getString(R.string.reset_password_url))
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun saveAccount() {
        // Raw field values are passed on as typed; validating the phone is left to
        // presenter.patchAccount.
        presenter.patchAccount(
                phone = phoneInput.getText(),
                phoneCode = phoneInput.getSpinnerValue(),
                address = Address(
                        street = streetInput.getText(),
                        complement = complementAddressInput.getText(),
                        city = cityInput.getText(),
                        zipCode = zipCodeInput.getText(),
                        country = (c_country.selectedItem as Country).iso
                )
        )
    }

    override fun requiresLogin(): Boolean {
        return loginRequired
    }

    override fun refreshAccount(account: Account) {
        // Leaves edit mode before redrawing, so the rebuilt menu no longer holds the edit actions.
        editMode = false
        if (!suppressChanges) {
            displayAccount(account)
        }
        invalidateOptionsMenu()
    }

    override fun onAccountUpdated(account: Account) {
        // Refreshes the fields and menu first, then confirms the save in a dialog.
        refreshAccount(account)
        VLSDialog.Builder(this)
                .setMessage(getString(R.string.account_update_finish_message))
                .setPositiveButton(R.string.ok)
                .show()
    }

    override fun dismissLoading() {
        // Unlike hideLoading, this leaves the loading bar untouched.
        super.hideLoading()
    }

    override fun showLoadingBar() {
        loadingBar.showLoading()
    }

    override fun showValidationError() {
        // Both messages are always shown together, whichever check failed.
        val message = buildString {
            append(getString(R.string.account_update_field_required))
            append('\n')
            append(getString(R.string.phone_invalid_message))
            append('\n')
        }
        VLSDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(message)
                .setPositiveButton(R.string.ok)
                .show()
    }

    override fun showLoadingBarError(error: Throwable) {
        loadingBar.showException(error)
    }

    override fun showErrorPopup(error: Throwable) {
        AndroidUtils.showErrorDialog(this, error).setTitle(R.string.error_title)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // An OK result for request code 10003 reloads the account through the presenter, and
            // any other result closes the screen. Other request codes are ignored.
            10003 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> presenter.onStart()
                    else -> finish()
                }
            }
        }
    }
}
