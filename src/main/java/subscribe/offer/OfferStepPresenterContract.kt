package subscribe.offer

import app.mvp.ScreenPresenter
import java.util.Date

/**
 * Presenter contract for the offer step of the subscription flow.
 */
interface OfferStepPresenterContract : ScreenPresenter {
    fun getOfferStepData(): io.reactivex.rxjava3.core.Completable

    fun setStepIndex(index: Int)

    fun setStartDate(date: Date?)

    fun isValid(): Boolean

    fun goToNextStep()

    fun setSubmitEnabled(isEnabled: Boolean)
}
