/*
 * Presenter contract for the offer step, taking quantity, start date and option input, with
 * validity checks, validation as an RxJava Completable, and package loading.
 */
package subscribe.offer

import app.mvp.ScreenPresenter
import java.util.Date

interface OfferStepPresenterContract : ScreenPresenter {
    fun validate(): io.reactivex.rxjava3.core.Completable

    fun setQuantity(quantity: Int)

    fun setStartDate(date: Date?)

    fun isValid(): Boolean

    fun loadPackage()

    fun setOptionEnabled(enabled: Boolean)
}
