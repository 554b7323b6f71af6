package app.subscribe.payment

import app.mvp.ScreenPresenter
import io.reactivex.rxjava3.core.Completable as PaymentState

/**
 * Presenter side of the payment step; the view forwards user actions here and reads state back
 * from it.
 */
interface PaymentStepPresenterContract : ScreenPresenter {
    fun onStepStarted()
    fun hasPaymentMethod(): Boolean
    fun onPaymentSelected(paymentId: String)
    fun onNextClicked()
    fun onBackClicked()
    fun getPaymentState(): PaymentState
    fun isSubmitting(): Boolean
    fun onRetry()
}
