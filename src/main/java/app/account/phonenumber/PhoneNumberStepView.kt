/*
 * View side of the phone number step: it exposes the entered number and the chosen PhoneCode,
 * reports whether the number is valid, fills in a number with its country code, and shows loading,
 * errors and the completed account.
 */
package app.account.phonenumber

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode
import com.telmerio.cyclocity.vls.core.domain.model.account.Account

interface PhoneNumberStepView : PresenterOwner<PhoneNumberStepContract> {

    fun getPhoneNumberText(): String

    fun getPhoneCode(): PhoneCode

    fun isPhoneNumberValid(): Boolean

    fun setPhoneNumber(phoneNumber: String, countryCode: String)

    fun showCompleteAccountError(error: Throwable)

    fun showLoading()

    fun hideLoading()

    fun showInvalidPhoneNumber()

    fun onAccountCompleted(account: Account)
}
