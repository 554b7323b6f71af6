/*
 * Actions the payment step screen can ask of its presenter; validate returns an RxJava Completable
 * imported under the alias PaymentState.
 */
package app.subscribe.payment

import app.mvp.ScreenPresenter
import io.reactivex.rxjava3.core.Completable as PaymentState

interface PaymentStepPresenterContract : ScreenPresenter {
    fun onStepStarted()
    fun hasReduction(): Boolean
    fun setPromoCode(promoCode: String)
    fun downloadCgau()
    fun changePaymentMethod()
    fun validate(): PaymentState
    fun canSubmit(): Boolean
    fun loadPackage()
}
