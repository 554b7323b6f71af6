/*
 * Use-case contract that turns subscription output plus user choices into an Observable list of
 * Delivery, with a nested filter contract for applicability, eligibility against other groups and
 * picking one or none.
 */
package app.delivery

import app.subscribe.tracking.SubscribeUseCase
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import io.reactivex.rxjava3.core.Observable
import alvelio.AlveLio
import usecase.UseCase

interface DeliveryQuery : UseCase<DeliveryQuery.DeliveryInput, Observable<List<Delivery>>> {
    data class DeliveryInput(
        val data: SubscribeUseCase.SubscribeOutput,
        val userChoices: AlveLio
    )

    interface DeliveryFilter {
        fun accepts(input: DeliveryInput): Boolean
        fun isEligible(delivery: Delivery, others: List<List<Delivery>>): Boolean
        fun selectBest(deliveries: List<Delivery>): Delivery?
    }
}
