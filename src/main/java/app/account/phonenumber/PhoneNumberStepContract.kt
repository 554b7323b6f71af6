/*
 * Presenter contract for the phone number step: validation as a Completable, plus the country
 * code.
 */
package app.account.phonenumber

import app.mvp.ScreenPresenter
import io.reactivex.rxjava3.core.Completable

interface PhoneNumberStepContract : ScreenPresenter {

    fun validate(): Completable

    fun getCountryCode(): String
}
