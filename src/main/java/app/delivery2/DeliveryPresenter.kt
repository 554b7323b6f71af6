/*
 * Presenter contract for the delivery step: loading deliveries, selecting or unselecting one,
 * checking validity and exposing validation as an RxJava Completable.
 */
package app.delivery2

import app.mvp.ScreenPresenter
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery

interface DeliveryPresenter : ScreenPresenter {
    fun validate(): io.reactivex.rxjava3.core.Completable
    val useCases: DeliveryUseCases

    fun isValid(): Boolean
    fun selectDelivery(item: Delivery, checked: Boolean)
    fun loadDeliveries()
}
