package app.account.phonenumber

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode
import com.telmerio.cyclocity.vls.core.domain.model.account.Account

interface PhoneNumberStepView : PresenterOwner<PhoneNumberStepContract> {

    val phoneNumberText: String

    /**
     * Null when no phone code is selected.
     */
    val phoneCode: PhoneCode?

    val isSubmitEnabled: Boolean

    /**
     * Country code and number are given separately.
     */
    fun setPhoneNumber(countryCode: String, number: String)

    fun showError5(throwable: Throwable)

    fun showLoading()

    fun hideLoading()

    fun showNextStep()

    fun showAccount(account: Account)
}
