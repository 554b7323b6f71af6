/*
 * Thin extensions that only forward to the members of InputText, PhoneNumberFormattingWatcher and
 * the fragment's view; none of them keeps state.
 */
package com.telmerio.vls.app.account.complete.step

import android.widget.Button
import android.widget.SpinnerAdapter
import com.google.android.material.textfield.TextInputEditText
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.account.complete.step.phonenumber.PhoneNumberStepFragment
import com.telmerio.vls.luxembourg.R
import ui.widget.PhoneNumberFormattingWatcher
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode

/*
 * The complete-account steps' inputs under the names the step fragments use (InputText's and the
 * phone formatter's members, and the step layouts' views, which the removed Kotlin synthetics gave).
 */

internal var InputText.hint: CharSequence?
    get() = getEditText().hint
    set(value) = setHint(value.toString())

internal val InputText.text: String
    get() = getText()

internal val InputText.editText: TextInputEditText
    get() = getEditText()

/**
 * Both spinner getters fix the type argument to Any?, so callers cast the result themselves.
 */
internal val InputText.spinnerValue: Any?
    get() = getSpinnerValue<Any?>()

internal val InputText.spinnerAdapter: Any?
    get() = getSpinnerAdapter<Any?>()

internal fun InputText.setAdapter(adapter: SpinnerAdapter, itemPosition: Int) = setSpinnerAdapter(adapter, itemPosition)

internal fun InputText.setFormattedText(text: CharSequence?) = setTextInternal(text)

internal fun InputText.setSelectedSpinnerItem(index: Int) {
    selectedSpinnerItem = index
}

internal fun PhoneNumberFormattingWatcher.setPhoneCode(code: PhoneCode) {
    phoneCode = code
}

/** complete_account_step_5's views. */
internal val PhoneNumberStepFragment.phoneInput: InputText
    get() = requireView().findViewById(R.id.phoneInput)

/**
 * Like phoneInput, this calls requireView() on every access, which throws once the fragment has no
 * view, and searches the view tree again; nothing is cached.
 */
internal val PhoneNumberStepFragment.validateButtonStep5: Button
    get() = requireView().findViewById(R.id.validateButtonStep5)
